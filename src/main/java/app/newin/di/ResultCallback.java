/*
 * Routes activity results to one of two targets chosen by callbackId. Id 0 treats the target as a
 * NewInFragment and applies or clears its filters from an OK result. Any other id passes the
 * result to a Stripe DefaultFlowController as a Google Pay result.
 */
package app.newin.di;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.dalterel.bralafen.sales.new_in.view.NewInFragment;
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher;
import com.stripe.android.paymentsheet.flowcontroller.DefaultFlowController;

import java.util.ArrayList;

public final class ResultCallback implements ActivityResultCallback {

    /**
     * 0 selects the filter branch; every other value selects the Google Pay branch.
     */
    public final int callbackId;

    /**
     * Its type must match callbackId, or the cast in onActivityResult throws ClassCastException.
     */
    public final Object target;

    public ResultCallback(Object obj, int i) {
        this.callbackId = i;
        this.target = obj;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.callbackId) {
            case 0: {
                NewInFragment fragment = (NewInFragment) this.target;
                ActivityResult result = (ActivityResult) obj;
                // -1 is Activity.RESULT_OK
                if (result.getResultCode() == -1) {
                    Intent data = result.getData();
                    // Missing data or a missing extra both leave this false.
                    boolean clearFilters = false;
                    if (data != null) {
                        clearFilters = data.getBooleanExtra("CLEAR_FILTER_RESULT", false);
                    }
                    ArrayList filters;
                    if (data != null) {
                        filters = data.getParcelableArrayListExtra("FILTER_RESULT");
                    } else {
                        filters = null;
                    }
                    // A clear request wins: when both extras are present the filter list is
                    // ignored; with neither, filters stay unchanged.
                    if (clearFilters) {
                        fragment.getViewModel().filterManager.clearFilters();
                    } else if (filters != null) {
                        fragment.getViewModel().filterManager.setFilters(filters);
                    }
                }
                return;
            }
            // Any id other than 0 lands here, and the result object must be a
            // GooglePayPaymentMethodLauncher.Result.
            default:
                ((DefaultFlowController) this.target)
                        .onGooglePayResult$paymentsheet_release(
                                (GooglePayPaymentMethodLauncher.Result) obj);
                return;
        }
    }
}
