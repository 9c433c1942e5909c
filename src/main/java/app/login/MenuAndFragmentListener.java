/*
 * Handles toolbar menu clicks for HomeActivity. The account and notification items each launch a
 * coroutine in the HomeViewModel's scope on its dispatcher, running a settings or notifications
 * collector. The extra-action item is passed to the activity's ExtraActionController. These three
 * ids return true, marking the click consumed; any other id returns false.
 */
package app.login;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;
import app.home.prefs.OnNotificationsClickedCollector;
import app.home.prefs.OnSettingsClickedCollector;
import app.toolbar2.ExtraActionController;
import com.dalterel.home.view.HomeActivity;
import com.dalterel.home.view.viewmodel.HomeViewModel;
import com.dalterel.lystapp.R;

/**
 * Serves four interfaces. Each method casts target to its own type, so a call works only when the
 * target matches the interface being used. The members that wait on classes not yet in the build
 * are in MenuAndFragmentListenerRest.
 */
public final class MenuAndFragmentListener implements Toolbar.OnMenuItemClickListener {
    /**
     * Held as Object and cast to HomeActivity on each click, so a target of another type fails
     * only when a menu item is clicked.
     */
    public final Object target;

    public MenuAndFragmentListener(Object obj) {
        this.target = obj;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        HomeActivity activity = (HomeActivity) this.target;
        int itemId = menuItem.getItemId();
        if (itemId == R.id.menu_account) {
            HomeViewModel model = activity.getViewModel();
            BuildersKt.launch(ViewModelKt.getViewModelScope(model), model.getDispatcher(), CoroutineStart.DEFAULT,
                    (scope, continuation) -> new OnSettingsClickedCollector(model).invoke(continuation));
        } else if (itemId == R.id.menu_notification) {
            HomeViewModel model = activity.getViewModel();
            // The screen name is read at click time, before the coroutine starts, and the
            // collector receives that value.
            String screenName = activity.getScreenName();
            BuildersKt.launch(ViewModelKt.getViewModelScope(model), model.getDispatcher(), CoroutineStart.DEFAULT,
                    (scope, continuation) -> new OnNotificationsClickedCollector(model, screenName).invoke(continuation));
        } else {
            // An id outside the three handled items is reported as not consumed.
            if (itemId != R.id.menu_extra_action) {
                return false;
            }
            ExtraActionController controller = activity.getExtraActionController();
            // The controller may be null; the click is still reported as consumed even though
            // nothing runs.
            if (controller != null) {
                controller.onExtraActionClicked();
            }
        }
        return true;
    }
}
