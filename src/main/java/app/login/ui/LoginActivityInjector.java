package app.login.ui;

/**
 * This is implemented by the activity's generated component and is called once per login activity.
 */
public interface LoginActivityInjector {
    void injectLoginActivity();
}
