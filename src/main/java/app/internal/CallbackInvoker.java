/*
 * Runs a stored preference item when executed, casting it to MarketingPreference.Action, so a
 * non-Action item fails with ClassCastException.
 */
package app.internal;

public final class CallbackInvoker implements Runnable {

  public final MarketingPreference.PreferenceItem callback;

  public CallbackInvoker(MarketingPreference.PreferenceItem callback, long timerId, long frequencyId) {
    this.callback = callback;
  }

  @Override
  public final void run() {
    ((MarketingPreference.Action) callback).execute();
  }
}
