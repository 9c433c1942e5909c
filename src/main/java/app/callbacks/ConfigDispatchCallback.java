/*
 * Routes a subscribed value to one of two static handlers picked by kind: kind 0 goes to m_2.b and
 * every other kind goes to y0_2.d, each getting the target first.
 */
package app.callbacks;

import app.core.e5_2;
import app.core.m_2;
import app.core.w_2;
import app.core.y0_2;

import subscriptions.ValueCallback;

public final class ConfigDispatchCallback implements ValueCallback {
  // Selects which handler receives the value.
  public final int kind;
  public final Object target;

  public ConfigDispatchCallback(Object obj, int i) {
    this.kind = i;
    this.target = obj;
  }

  @Override
  public final void onValue(Object obj) {
    switch (this.kind) {
      case 0:
        m_2.b((m_2) this.target, (e5_2) obj);
        return;
      // Every nonzero kind reaches this branch, so the target must be a y0_2 and the value a w_2,
      // or the casts throw ClassCastException.
      default:
        y0_2.d((y0_2) this.target, (w_2) obj);
        return;
    }
  }
}
