/*
 * Handles the swipe-to-refresh gesture on the notifications screen. Each pull starts a
 * NotificationsRefreshJob for the fragment's view model, running on the model's dispatcher within
 * the view model's scope.
 */
package app.notifications2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.lifecycle.ViewModelKt;

import com.dalterel.notifications.view.NotificationsFragment;
import com.dalterel.notifications.view.NotificationsViewModel;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class NotificationsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final NotificationsFragment fragment;

    public NotificationsRefreshListener(NotificationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        NotificationsFragment fragment = this.fragment;
        // The view model is fetched at each refresh, not when the listener is created. Because the
        // job runs in viewModelScope, it is cancelled when the view model is cleared rather than
        // when the fragment view goes away.
        NotificationsViewModel model = fragment.getViewModel();
        // Launches the refresh coroutine for the view model
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), model.dispatcher, CoroutineStart.DEFAULT, new NotificationsRefreshJob(model, null));
    }
}
