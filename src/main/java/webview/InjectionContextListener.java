/*
 * Listener that the activity base registers so injection happens once the activity's context
 * becomes available. On each callback it checks the activity's injected flag, sets it, then passes
 * the generated component to ActivityInjector.
 */
package webview;

import android.content.Context;

import com.dalterel.feature_webview.view.WebViewActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class InjectionContextListener implements OnContextAvailableListener {

    public final InjectedActivity activity;

    public InjectionContextListener(InjectedActivity injectedActivity) {
        this.activity = injectedActivity;
    }

    @Override // contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        InjectedActivity injectedActivity = this.activity;
        // The flag is set before injecting, so any later context-available event returns here at
        // once.
        if (injectedActivity.injected) {
            return;
        }
        injectedActivity.injected = true;
        ActivityInjector activityInjector = (ActivityInjector) injectedActivity.generatedComponent();
        // The cast requires the activity to be a WebViewActivity; any other InjectedActivity
        // subclass throws a ClassCastException.
        WebViewActivity webViewActivity = (WebViewActivity) injectedActivity;
        activityInjector.injectWebViewActivity();
    }
}
