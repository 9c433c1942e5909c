/*
 * Performs the filter activity's one-time injection once its context is available;
 * HiltFilterActivity registers an instance in its constructor.
 */
package advancedfilters;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dalterel.feature_advanced_filters.view.AdvancedFilterActivity;

public final class FilterInjectionListener implements OnContextAvailableListener {
    public final HiltFilterActivity activity;

    public FilterInjectionListener(HiltFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltFilterActivity activity = this.activity;
        // Because injected is set before the component is fetched, repeated context callbacks, or
        // a retry after a failed injection, do nothing.
        if (!activity.injected) {
            activity.injected = true;
            FilterEntryPoint entryPoint = (FilterEntryPoint) activity.generatedComponent();
            AdvancedFilterActivity filterActivity = (AdvancedFilterActivity) activity;
            entryPoint.injectFilter();
        }
    }
}
