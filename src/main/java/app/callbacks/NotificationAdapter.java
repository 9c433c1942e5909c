/*
 * Holds a pair of untyped objects and reads them as a different pair of types in each method: a
 * view holder and notification when opening a notification, two listeners for content events, or a
 * context and list for a task success. Only the method matching how the adapter was built can be
 * called, since the others' casts throw ClassCastException. Opening a notification hands the click
 * to the notifications view model on a coroutine, and a content event is fanned out to both
 * listeners.
 */
package app.callbacks;

import android.content.Context;

import app.core.n1_2;

import notifications.NotificationsAdapter;
import app.notifications2.OnItemClickedContinuation;
import app.notifications2.UiNotification;

import com.google.android.gms.tasks.OnSuccessListener;
import com.dalterel.design.notifications.NotificationCard;
import com.dalterel.notifications.view.NotificationsFragment;
import com.dalterel.notifications.view.NotificationsViewModel;

import java.util.List;

import app.util.AppHelpers;

import properties.PropertyRef;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import listeners.DisclaimerLinkClickListener;

import content.ContentEvent;
import content.ContentEvents;

public final class NotificationAdapter implements OnSuccessListener, ContentEvents.Listener, NotificationCard.ActionListener {
    public final Object first;
    public final Object second;

    public NotificationAdapter(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Nothing happens when the holder has no listener; otherwise the listener's fragment, cast to
     * NotificationsFragment, supplies the view model that handles the click.
     */
    public final void openNotification() {
        NotificationsAdapter.ViewHolder holder = (NotificationsAdapter.ViewHolder) this.first;
        UiNotification notification = (UiNotification) this.second;
        int i = NotificationsAdapter.ViewHolder.viewType;
        DisclaimerLinkClickListener disclaimerLinkClickListener = holder.listener;
        if (disclaimerLinkClickListener != null) {
            NotificationsFragment fragment = (NotificationsFragment) disclaimerLinkClickListener.fragment;
            PropertyRef<Object>[] bindings = NotificationsFragment.bindingProperties;
            NotificationsViewModel viewModel = fragment.getViewModel();
            viewModel.getClass();
            // The click is handled asynchronously: an OnItemClickedContinuation for the
            // notification starts on the view model's scope and dispatcher, so this method returns
            // before it runs.
            BuildersKt.launch(AppHelpers.getViewModelScope(viewModel), viewModel.coroutineDispatcher, CoroutineStart.DEFAULT, new OnItemClickedContinuation(viewModel, notification, null));
        }
    }

    // Forwards the event to both listeners.
    @Override // content.ContentEvents.Listener
    public final void onEvent(ContentEvent event) {
        ContentEvents.Listener firstListener = (ContentEvents.Listener) this.first;
        ContentEvents.Listener secondListener = (ContentEvents.Listener) this.second;
        // The first listener always runs before the second, and if it throws, the second never
        // sees the event.
        firstListener.onEvent(event);
        secondListener.onEvent(event);
    }

    /**
     * Task success with a Void result is passed, with the stored context and list, to n1_2.e.
     */
    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        n1_2.e((Context) this.first, (List) this.second, (Void) obj);
    }
}
