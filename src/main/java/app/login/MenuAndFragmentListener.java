package app.login;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentResultListener;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.feed5.FeedItem;
import app.hometab.viewmodel.OnPinLongClickedBlock;
import androidx.lifecycle.ViewModelKt;
import app.home.prefs.OnNotificationsClickedCollector;
import app.home.prefs.OnSettingsClickedCollector;
import app.shared.HomeTabItemListener;
import app.toolbar2.ExtraActionController;
import app.transport.db.StoreTask;
import app.transport.sync.LockGuard;
import app.util.AppHelpers;
import com.dalterel.home.view.HomeActivity;
import com.dalterel.home.view.viewmodel.HomeViewModel;
import com.dalterel.home_tab.master.view.HomeTabFragment;
import com.dalterel.home_tab.master.view.viewmodel.HomeTabViewModel;
import com.dalterel.lystapp.R;
import com.dalterel.bralafen.sales.sales_feed.view.SalesFragment;

/**
 * Serves four interfaces. Each method casts target to its own type, so a call works only when the
 * target matches the interface being used.
 */
public final class MenuAndFragmentListener implements Toolbar.OnMenuItemClickListener, LockGuard.Section, HomeTabItemListener, FragmentResultListener {
    public final Object target;

    public MenuAndFragmentListener(Object obj) {
        this.target = obj;
    }

    public final void onHomeTabEvent(FeedItem feedItem) {
        HomeTabFragment fragment = (HomeTabFragment) this.target;
        HomeTabViewModel model = fragment.getViewModel();
        BuildersKt.launch(AppHelpers.getViewModelScope(model), model.dispatcher, CoroutineStart.DEFAULT,
                new OnPinLongClickedBlock(feedItem, model, null));
    }

    @Override
    public final void onFragmentResult(String key, Bundle bundle) {
        SalesFragment fragment = (SalesFragment) this.target;
        // Results under any other key are ignored.
        if (key.equals("createUglSuccess")) {
            // String.valueOf turns a missing bundle value into the text "null" rather than passing
            // null on.
            fragment.getViewModel().listActions.onListCreated(String.valueOf(bundle.getString("uglName")),
                    String.valueOf(bundle.getString("productId")), String.valueOf(bundle.getString("image")));
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        HomeActivity activity = (HomeActivity) this.target;
        int itemId = menuItem.getItemId();
        if (itemId == R.id.menu_account) {
            HomeViewModel model = activity.getViewModel();
            // Account and notification clicks only launch work on the view model's scope and
            // report the click as handled.
            BuildersKt.launch(ViewModelKt.getViewModelScope(model), model.getDispatcher(), CoroutineStart.DEFAULT,
                    (scope, continuation) -> new OnSettingsClickedCollector(model).invoke(continuation));
        } else if (itemId == R.id.menu_notification) {
            HomeViewModel model = activity.getViewModel();
            String screenName = activity.getScreenName();
            BuildersKt.launch(ViewModelKt.getViewModelScope(model), model.getDispatcher(), CoroutineStart.DEFAULT,
                    (scope, continuation) -> new OnNotificationsClickedCollector(model, screenName).invoke(continuation));
        } else {
            // Returning false reports the click as not handled, so unknown items are left to other
            // handlers.
            if (itemId != R.id.menu_extra_action) {
                return false;
            }
            ExtraActionController controller = activity.getExtraActionController();
            // The extra-action click counts as handled even when no controller is set.
            if (controller != null) {
                controller.onExtraActionClicked();
            }
        }
        return true;
    }

    @Override
    public final Object execute() {
        // The section's value is whatever the store task returns.
        return ((StoreTask) this.target).perform();
    }
}
