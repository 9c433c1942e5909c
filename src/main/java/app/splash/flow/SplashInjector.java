/*
 * Contract that the activity's generated component is cast to when the context listener injects.
 */
package app.splash.flow;

public interface SplashInjector {
    void injectSplashActivity();
}
