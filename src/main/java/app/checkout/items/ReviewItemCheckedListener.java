/*
 * Forwards a legal-info checkbox toggle to the review-order view model: on each change it reads
 * the owning view holder's callbacks, casts their target to the review-order details fragment, and
 * launches an opt-in job with the item and new state on that fragment's view model. When the
 * holder has no callbacks set, the toggle is dropped.
 */
package app.checkout.items;

import android.widget.CompoundButton;

import app.checkout.review.OptInMarketingChangeJob;

import app.ui3.FragmentCallbacks;

import com.dalterel.native_checkout.reviewOrder.view.ReviewOrderDetailsFragment;
import com.dalterel.native_checkout.reviewOrder.view.ReviewOrderDetailsViewModel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

public final class ReviewItemCheckedListener implements CompoundButton.OnCheckedChangeListener {
  public final ReviewOrderItemViewHolder.LegalInfoViewHolder owner;

  public final CheckoutItem.LegalInfo item;

  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    // Read at toggle time rather than at construction, so callbacks set on the holder later are
    // still used.
    FragmentCallbacks callbacks = owner.callbacks;
    if (callbacks != null) {
      // Throws ClassCastException if the callback target is any other kind of object.
      ReviewOrderDetailsFragment fragment = (ReviewOrderDetailsFragment) callbacks.target;
      ReviewOrderDetailsViewModel model = fragment.getViewModel();
      // Hands the new checked state to the view model in a coroutine on its scope.
      BuildersKt.launch(ViewModelKt.getViewModelScope(model), model.dispatcher, CoroutineStart.DEFAULT, new OptInMarketingChangeJob(model, item, isChecked, null));
    }
  }

  public ReviewItemCheckedListener(ReviewOrderItemViewHolder.LegalInfoViewHolder legalInfoViewHolder, CheckoutItem.LegalInfo legalInfoItem) {
    this.owner = legalInfoViewHolder;
    this.item = legalInfoItem;
  }
}
