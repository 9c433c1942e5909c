/*
 * Handles activity results for two callers chosen by kind. Kind 0 passes a permission grant map to
 * a PermissionRequester. Any other kind applies the filter screen's result to a
 * SearchQueryFragment's filter view. Unlike the click listeners, the constructor takes the target
 * first and the kind second.
 */
package app.permission;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.dalterel.bralafen.searchgeneric.SearchQueryFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Map;

import kotlin.reflect.KProperty;

public final class FilterResultHandler implements ActivityResultCallback {
    public final int kind;
    public final Object target;

    public FilterResultHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        switch (this.kind) {
            case 0:
                PermissionRequester permissionRequester = (PermissionRequester) this.target;
                // For this kind the result object must be the map of grant results, which is
                // passed on unchanged.
                Map map = (Map) obj;
                Intrinsics.checkNotNullParameter(permissionRequester, "this$0");
                Intrinsics.checkNotNullExpressionValue(map, "grantResults");
                permissionRequester.onResult(map);
                return;
            default:
                SearchQueryFragment searchQueryFragment = (SearchQueryFragment) this.target;
                ActivityResult activityResult = (ActivityResult) obj;
                KProperty<Object>[] kPropertyArr = SearchQueryFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(searchQueryFragment, "this$0");
                // Only -1, Activity.RESULT_OK, is acted on; a cancelled result leaves the filters
                // as they were.
                if (activityResult.getResultCode() == -1) {
                    Intent intent = activityResult.getData();
                    boolean shouldClear = false;
                    if (intent != null) {
                        shouldClear = intent.getBooleanExtra("CLEAR_FILTER_RESULT", false);
                    }
                    Intent intent2 = activityResult.getData();
                    ArrayList parcelableArrayListExtra = intent2 != null ? intent2.getParcelableArrayListExtra("FILTER_RESULT") : null;
                    // Clearing wins over applying. An OK result with CLEAR_FILTER_RESULT true and
                    // a FILTER_RESULT list clears the filters and ignores the list. With no flag
                    // and no list, nothing changes.
                    if (shouldClear) {
                        searchQueryFragment.getBinding().filterView.clearFilters();
                        return;
                    } else if (parcelableArrayListExtra != null) {
                        searchQueryFragment.getBinding().filterView.applyFilters(parcelableArrayListExtra);
                        return;
                    } else {
                        return;
                    }
                }
                return;
        }
    }
}
