/*
 * Injection hook that a component implements to inject the web view fragment.
 */
package webview;

public interface FragmentInjector {
    void injectFragment();
}
