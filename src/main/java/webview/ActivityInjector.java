/*
 * Injection hook that a component implements to inject the web view activity.
 */
package webview;

public interface ActivityInjector {
    void injectWebViewActivity();
}
