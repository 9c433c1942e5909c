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
 * Left out of the build: the members of MenuAndFragmentListener that wait on classes not yet in
 * the build (HomeTabFragment, SalesFragment, the transport store), moved here unchanged. Move each
 * back into MenuAndFragmentListener once what it names compiles.
 *
 * Serves four interfaces. Each method casts target to its own type, so a call works only when the
 * target matches the interface being used.
 */
public final class MenuAndFragmentListenerRest implements Toolbar.OnMenuItemClickListener, LockGuard.Section, HomeTabItemListener, FragmentResultListener {
    public final Object target;

    public MenuAndFragmentListenerRest(Object obj) {
        this.target = obj;
    }

    // The menu clicks are MenuAndFragmentListener's, which builds.
    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        return new MenuAndFragmentListener(this.target).onMenuItemClick(menuItem);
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
    public final Object execute() {
        // The section's value is whatever the store task returns.
        return ((StoreTask) this.target).perform();
    }
}
