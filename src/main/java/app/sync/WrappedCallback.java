/*
 * Routes four unrelated callbacks to one target object. A carousel selection launches a pin
 * coroutine on a fragment's view model. The next key runs a dialog action. A SyncGuard block
 * reports each stored item as started. A task continuation calls FirebaseMessaging.i with the
 * target string. Each method casts target to the type its role needs.
 */
package app.sync;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.dalterel.design.form.LystEditText;
import com.dalterel.home_tab.details.view.DiscoveryDetailsFragment;
import com.dalterel.home_tab.details.view.viewmodel.DiscoveryDetailsViewModel;

import actions.DialogAction;
import app.heroimage.DiscoveryItem;
import app.ui.hilt.CarouselClickedListener;
import app.util.AppHelpers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import discovery.OnPinProductClickedCoroutine;
import guard.SyncGuard;
import items.SyncItem;
import topics.TopicSubscription;

import java.util.List;

/* One callback object shared by several listener types; the target's type depends on the interface being called. */
public final class WrappedCallback implements SyncGuard.Block, SuccessContinuation, LystEditText.NextKeyCallback, CarouselClickedListener {

    public final Object target;

    public WrappedCallback(Object target) {
        this.target = target;
    }

    public void onInputChanged(DiscoveryItem discoveryItem) {
        // The fragment's view model supplies both the coroutine scope and the dispatcher.
        DiscoveryDetailsFragment fragment = (DiscoveryDetailsFragment) this.target;
        DiscoveryDetailsViewModel model = fragment.getViewModel();
        BuildersKt.launch(AppHelpers.getViewModelScope(model), model.dispatcher, CoroutineStart.DEFAULT, new OnPinProductClickedCoroutine(discoveryItem, model, null));
    }

    @Override
    public void onNextKeyClicked() {
        DialogAction action = (DialogAction) this.target;
        // A null target makes this a no-op.
        if (action != null) {
            action.invoke();
        }
    }

    @Override
    public Object execute() {
        SyncContext context = (SyncContext) this.target;
        // Notifies the listener for every item held by the data store.
        for (SyncItem item : (List<SyncItem>) context.dataStore.loadItems()) {
            // Every item is reported with code 1, and this block never calls onItemFinished.
            context.listener.onItemStarted(item, 1);
        }
        return null;
    }

    @Override
    public Task then(Object obj) {
        // The target is the string argument, and the continuation's input is cast to
        // TopicSubscription.
        return FirebaseMessaging.i((String) this.target, (TopicSubscription) obj);
    }
}
