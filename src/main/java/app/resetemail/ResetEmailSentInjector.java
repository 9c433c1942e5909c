/*
 * Contract the fragment component implements so the reset-email-sent base fragment can request
 * injection.
 */
package app.resetemail;

public interface ResetEmailSentInjector {
    public void injectResetEmailSentFragment();
}
