/*
 * Contract that HiltResetPasswordFragment's generated component is cast to on first attach.
 */
package app.resetpassword2;

public interface ResetPasswordFragmentInjector {
    void injectFragment();
}
