/*
 * Injection entry point with no target argument, used by InjectableConstraintLayout.
 */
package app.ui.hilt;

public interface LayoutInjector {
    public void inject();
}
