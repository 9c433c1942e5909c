package signup3;

/**
 * This is implemented by the activity's generated component and is called once per sign-up
 * activity.
 */
public interface SignupInjector {
    void injectSignupActivity();
}
