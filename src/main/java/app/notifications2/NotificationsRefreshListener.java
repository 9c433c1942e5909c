package app.notifications2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalterel.notifications.view.NotificationsFragment;
import com.dalterel.notifications.view.NotificationsViewModel;

public final class NotificationsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final NotificationsFragment fragment;

    public NotificationsRefreshListener(NotificationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        // The view model is read when the refresh fires, so the fragment's current model is used.
        NotificationsFragment fragment = this.fragment;
        NotificationsViewModel model = fragment.getViewModel();
        // Launches the refresh coroutine for the view model
        pw.g_2.b(kc.b_2.B(model), model.dispatcher, 0, new NotificationsRefreshJob(model, null), 2);
    }
}
