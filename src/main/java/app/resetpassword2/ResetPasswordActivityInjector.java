/*
 * Contract that ResetPasswordInjectionListener casts the activity's generated component to before
 * injecting.
 */
package app.resetpassword2;

public interface ResetPasswordActivityInjector {
    void injectResetPasswordActivity();
}
