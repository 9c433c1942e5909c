/*
 * Handles the result of an activity launched for CategoriesFeedFragment. On a successful result it
 * either clears the view model's filters or applies the returned filter list.
 */
package app.categories;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.dalterel.bralafen.categories.view.CategoriesFeedFragment;

import java.util.ArrayList;

public final class FilterResultCallback implements ActivityResultCallback<ActivityResult> {
    public final CategoriesFeedFragment fragment;

    public FilterResultCallback(CategoriesFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(ActivityResult o) {
        CategoriesFeedFragment fragment = this.fragment;
        ActivityResult result = (ActivityResult) o;
        // -1 is Activity.RESULT_OK. Any other result code leaves the filters untouched.
        if (result.getResultCode() == -1) {
            Intent data = result.getData();
            boolean clearFilter = false;
            if (data != null) {
                clearFilter = data.getBooleanExtra("CLEAR_FILTER_RESULT", false);
            }

            Intent resultData = result.getData();
            ArrayList filters;
            if (resultData != null) {
                // getParcelableArrayListExtra gives null when FILTER_RESULT is absent, which falls
                // through to no change below.
                filters = resultData.getParcelableArrayListExtra("FILTER_RESULT");
            } else {
                filters = null;
            }

            // Clearing takes priority: if CLEAR_FILTER_RESULT is true, any FILTER_RESULT list in
            // the same intent is ignored. With no intent at all, neither the flag nor the list is
            // set, so the filters stay as they were.
            if (clearFilter) {
                fragment.getViewModel().filters.clear();
            } else if (filters != null) {
                fragment.getViewModel().filters.apply(filters);
            }
        }

    }
}
