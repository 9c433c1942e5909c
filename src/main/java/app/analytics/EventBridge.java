/*
 * Routes three kinds of callback to the object given at construction. An expand forwards to the
 * holder's style listener. A fragment result reads filters and a sort key from the bundle and
 * launches view model coroutines. A deferred delivery stores the delivered component in a
 * NativeCrashController. Each method casts target to its own type, so calling one on an instance
 * built for another role throws ClassCastException unless the target also has that type.
 */
package app.analytics;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentResultListener;

import app.brands.sort.SortKey;
import app.ui.state.ApplyFiltersCoroutine;
import app.ui.state.ApplySortCoroutine;
import app.util.AppHelpers;
import viewholders.NotificationViewHolder;
import com.dalterel.design.notifications.GroupedNotificationCard;
import com.dalterel.garrebex.wishlist.view.WishlistFragment;
import com.dalterel.garrebex.wishlist.view.viewmodel.WishlistViewModel;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import deferral.DeferredValue;
import deferral.ValueSource;

import java.io.Serializable;
import java.util.ArrayList;

/* One callback object shared by several listener types; the target's type depends on the interface being called. */
public final class EventBridge implements DeferredValue.Handler, GroupedNotificationCard.ExpandListener, FragmentResultListener {

    public final Object target;

    public EventBridge(Object target) {
        this.target = target;
    }

    @Override
    public void onExpand() {
        // Nothing happens when the holder's style is null, but the holder itself must be non-null.
        NotificationViewHolder holder = (NotificationViewHolder) this.target;
        GroupedNotificationCard.ExpandListener style = holder.style;
        if (style != null) {
            style.onExpand();
        }
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle bundle) {
        WishlistFragment fragment = (WishlistFragment) this.target;
        // requestKey must be non-null, and any other key is ignored entirely.
        if (requestKey.equals("LEVEL_UP_FILTERS_DIRECTION_REQUEST_KEY")) {
            ArrayList filters = bundle.getParcelableArrayList("LevelUpFilterConstants:BUNDLE_FILTERS_KEY");
            if (filters != null) {
                WishlistViewModel model = fragment.getViewModel();
                // Filters and sort are launched as two separate coroutines on the model's scope
                // and dispatcher, and a missing filter list skips only this first launch.
                BuildersKt.launch(AppHelpers.getViewModelScope(model), model.dispatcher, CoroutineStart.DEFAULT, new ApplyFiltersCoroutine(model, filters, null));
            }
            // Reads false when the key is absent, and is used only by the sort coroutine.
            boolean argsFlag = bundle.getBoolean("LevelUpFilterConstants:ARGS_KEY");
            Serializable serializable = bundle.getSerializable("LEVEL_UP_FILTERS_ARGS_KEY");
            SortKey sortKey;
            // A missing entry gives null, which fails instanceof, so no sort is launched.
            if (serializable instanceof SortKey) {
                sortKey = (SortKey) serializable;
            } else {
                sortKey = null;
            }
            if (sortKey != null) {
                WishlistViewModel model = fragment.getViewModel();
                BuildersKt.launch(AppHelpers.getViewModelScope(model), model.dispatcher, CoroutineStart.DEFAULT, new ApplySortCoroutine(model, sortKey, argsFlag, null));
            }
        }
    }

    @Override
    public void handle(ValueSource provider) {
        NativeCrashController controller = (NativeCrashController) this.target;
        // 3 is Log.DEBUG, so the message is written only when debug logging is enabled for this
        // tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        // Once this is set, NativeCrashController's query methods delegate instead of returning
        // defaults.
        controller.availableComponent.set((NativeComponent) provider.get());
    }
}
