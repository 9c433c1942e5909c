/*
 * Click handler that, at click time, reads the activity's filter view model and current
 * Destination and hands the Destination to onInitialType.
 */
package advancedfilters;

import android.content.DialogInterface;

import com.dalterel.feature_advanced_filters.view.AdvancedFilterActivity;
import com.dalterel.feature_advanced_filters.view.FilterViewModel;

import app.filters3.Destination;

/**
 * Dialog button listener that starts the view model's work for the activity's current type.
 */
public final class FilterClickListener implements DialogInterface.OnClickListener {
    public final AdvancedFilterActivity activity;

    public FilterClickListener(AdvancedFilterActivity activity) {
        this.activity = activity;
    }

    /**
     * The dialog and which arguments are ignored, so every button this listener is attached to
     * triggers the same onInitialType call.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AdvancedFilterActivity activity = this.activity;
        int i = AdvancedFilterActivity.DEFAULT_VALUE;
        FilterViewModel model = activity.getFilterViewModel();
        Destination type = activity.getType();
        model.onInitialType(type);
    }
}
