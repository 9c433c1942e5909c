/*
 * Handles the result of a filter screen launched from the wishlist. On success it reads a clear
 * flag and a filter list from the returned intent and hands both to the fragment's view model.
 */
package app.wishlist.observe;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.dalterel.garrebex.wishlist.view.WishlistFragment;

import java.util.ArrayList;

public final class FilterResultCallback implements ActivityResultCallback<ActivityResult> {

    public final WishlistFragment fragment;

    public FilterResultCallback(WishlistFragment wishlistFragment) {
        this.fragment = wishlistFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(ActivityResult result) {
        WishlistFragment wishlistFragment = this.fragment;
        // -1 is Activity.RESULT_OK. A cancelled or any other result leaves the current filters
        // untouched.
        if (result.getResultCode() == -1) {
            boolean booleanExtra = false;
            Intent intent = result.getData();
            // Without a data intent, the clear flag stays false and the filter list is null, and
            // both values are still passed to applySelectedFilters.
            if (intent != null) {
                booleanExtra = intent.getBooleanExtra("CLEAR_FILTER_RESULT", false);
            }
            Intent intent2 = result.getData();
            ArrayList parcelableArrayListExtra = intent2 != null ? intent2.getParcelableArrayListExtra("FILTER_RESULT") : null;
            wishlistFragment.getViewModel().applySelectedFilters(parcelableArrayListExtra, booleanExtra);
        }
    }
}
