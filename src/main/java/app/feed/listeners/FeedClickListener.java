/*
 * Routes a view click to one of three actions chosen by the integer type given at construction,
 * with the two captured objects as that action's inputs. Type 0 passes a toggle item to an
 * optional callback. Type 1 hands a search selection entry to its view holder's listener. Any
 * other type launches an AddProductToUglContinuation coroutine for the fragment's view model,
 * using the event's product id and image. Both objects are cast on every click, so they must match
 * the chosen type or onClick throws ClassCastException.
 */
package app.feed.listeners;

import android.view.View;

import app.util.AppHelpers;

import addresssearch.SearchSelection;

import callbacks.ItemClickCallback;

import com.dalterel.user_generated_list.feed.UserGeneratedListFeedFragment;
import com.dalterel.user_generated_list.feed.UserGeneratedListFeedViewModel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import elrira.SearchSelectionAdapter;

import ugl.feed.AddProductToUglContinuation;
import ugl.feed.FeedEvent;

/**
 * One click listener class shared by several screens; {@code type} selects which
 * action runs with the two captured values.
 */
public final class FeedClickListener implements View.OnClickListener {

    /**
     * Only 0 and 1 have their own branches; every other value, negative ones included, runs the
     * default branch.
     */
    public final int type;

    public final Object first;

    public final Object second;

    public FeedClickListener(int type, Object obj, Object obj2) {
        this.type = type;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                ItemClickCallback callback = (ItemClickCallback) this.first;
                QuickFilterItem.Toggle item = (QuickFilterItem.Toggle) this.second;
                // A null callback makes the click do nothing, and the item is passed on even if it
                // is null.
                if (callback != null) {
                    callback.invoke(item);
                }
                return;
            }
            case 1: {
                SearchSelectionAdapter.ItemViewHolder holder = (SearchSelectionAdapter.ItemViewHolder) this.first;
                SearchSelection.Entry item = (SearchSelection.Entry) this.second;
                // The holder's listener is not checked for null, so it must be set before the view
                // can be clicked.
                holder.listener.onSelected(item);
                return;
            }
            default: {
                UserGeneratedListFeedFragment fragment = (UserGeneratedListFeedFragment) this.first;
                FeedEvent.ChooseAnotherList event = (FeedEvent.ChooseAnotherList) this.second;
                UserGeneratedListFeedViewModel model = fragment.getViewModel();
                String productId = event.productId;
                String image = event.image;
                // The coroutine runs in the scope AppHelpers returns for this model and on the
                // model's own dispatcher; the click only starts it and returns at once.
                BuildersKt.launch(AppHelpers.getViewModelScope(model), model.dispatcher, CoroutineStart.DEFAULT,
                        new AddProductToUglContinuation(model, productId, image, null));
                return;
            }
        }
    }
}
