/*
 * The Google Pay activity's generated component is cast to this to inject it.
 */
package app.googlepay;

import com.dalterel.feature_google_pay.view.GooglePayActivity;

public interface GooglePayActivityInjector {
    void inject(GooglePayActivity activity);
}
