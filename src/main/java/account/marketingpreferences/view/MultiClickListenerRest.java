/*
 * Routes a click to one of four actions picked by kind. Case 0 hands a preferences item to its
 * view holder's listener, if one is set. Case 3 and the default case start an add-to-list
 * coroutine in the view model of the fragment held in first. Case 4 passes an address selection to
 * the holder's listener. The constructor only stores its arguments, so the casts run only when the
 * view is clicked, and a wrong pairing of kind with first and second fails then rather than at
 * construction.
 */
package account.marketingpreferences.view;

import android.view.View;

import androidx.fragment.app.y_2;
import androidx.lifecycle.ViewModelKt;

import com.dalterel.feature_advanced_filters.view.FilterViewModel;
import com.dalterel.garrebex.wishlist.view.WishlistFragment;
import com.dalterel.garrebex.wishlist.view.viewmodel.WishlistViewModel;
import com.dalterel.user_generated_list.feed.UserGeneratedListFeedFragment;
import com.dalterel.user_generated_list.feed.UserGeneratedListFeedViewModel;
import advancedfilters.AdvancedGenericClickCoroutineKt;
import app.ui.fragment.GenericAdvancedFilterFragment;
import app.ui.fragment.GenericFilterAdapter;
import app.feed.listeners.FeedPillUI;
import app.ui.state.OnUglAddToListClickedCoroutine;
import app.ui.state.UiEvent;
import app.internal.MultiListener;
import app.filters2.AdvancedFilters;
import elrira.ItemViewHolder;
import ugl.feed.FeedEvent;
import ugl.feed.OnAddToListClickedContinuation;
import addresssearch.SearchSelection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function1;

/**
 * Left out of the build: the kinds of MultiClickListener that wait on classes not yet in the build
 * (all but the quick-filter pill and the generic advanced filter row), moved here unchanged. Move
 * each back into MultiClickListener once what it names compiles.
 *
 * Here kind comes first in the constructor, unlike the other click listeners. first and second
 * must match the types the chosen branch casts to.
 */
public final class MultiClickListenerRest implements View.OnClickListener {

  /**
   * Any value other than 0, 3 or 4, including 1, 2 or a negative number, falls to the default
   * branch. That branch casts first to UserGeneratedListFeedFragment, so a mismatched kind throws
   * ClassCastException rather than doing nothing.
   */
  public final int kind;

  public final Object first;

  public final Object second;

  public MultiClickListenerRest(int kind, Object first, Object second) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override
  public final void onClick(View view) {
    switch(kind) {
    case 0:
      {
        PreferenceViewHolder.ItemViewHolder holder = (PreferenceViewHolder.ItemViewHolder) first;
        PreferencesUiModel.PreferencesItemUI item = (PreferencesUiModel.PreferencesItemUI) second;
        y_2 listener = holder.listener;
        // With no listener set the click is ignored, so a row can be clicked before the holder is
        // given one.
        if (listener != null) {
          listener.d(item);
        }
        return;
      }
    case 3:
      {
        WishlistFragment fragment = (WishlistFragment) first;
        UiEvent event = (UiEvent) second;
        WishlistViewModel model = fragment.getViewModel();
        // Narrows the event to its add-to-list subtype, and only that subtype reaches this line
        // without error; any other UiEvent in second throws ClassCastException after the view
        // model has already been fetched.
        UiEvent.OnAddToListClicked clicked = (UiEvent.OnAddToListClicked) event;
        String productId = clicked.productId;
        String image = clicked.image;
        // The work runs in the view model's scope on the model's own dispatcher, so onClick
        // returns at once and the coroutine is cancelled when that scope is cleared, not when the
        // fragment's view goes away.
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), model.dispatcher, CoroutineStart.DEFAULT, new OnUglAddToListClickedCoroutine(model, productId, image, null));
        return;
      }
    case 4:
      {
        ItemViewHolder.AddressViewHolder holder = (ItemViewHolder.AddressViewHolder) first;
        SearchSelection.AddressSelection item = (SearchSelection.AddressSelection) second;
        // The listener is called without a null check, so it must be set on the holder before the
        // address row can be clicked.
        holder.listener.onSelected(item);
        return;
      }
    default:
      {
        UserGeneratedListFeedFragment fragment = (UserGeneratedListFeedFragment) first;
        FeedEvent event = (FeedEvent) second;
        UserGeneratedListFeedViewModel model = fragment.getViewModel();
        FeedEvent.OnAddToListClicked clicked = (FeedEvent.OnAddToListClicked) event;
        String productId = clicked.productId;
        String image = clicked.image;
        // Same steps as case 3, but with the feed fragment's view model, the FeedEvent subtype and
        // its own coroutine class.
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), model.dispatcher, CoroutineStart.DEFAULT, new OnAddToListClickedContinuation(model, productId, image, null));
        return;
      }
    }
  }
}
