/*
 * One click listener reused for several views, dispatching on kind, which is fixed at
 * construction. target and payload are stored as Object and cast inside the matching case. The
 * creator must therefore pass the types that case expects, or the click throws ClassCastException.
 * Kinds 0, 1 and 2 each have their own case, and any other value falls through to the
 * shipping-method case.
 */
package app.ui.listeners;

import android.view.View;

import com.appboy.models.cards.CaptionedImageCard;
import com.appboy.ui.widget.CaptionedImageCardView;
import com.stripe.android.view.ShippingMethodAdapter;

import search.brands2.SearchBrandsViewHolder;
import ds.DelegatingCallback;
import app.checkout.items.CheckoutItem;
import app.checkout.items.ReviewOrderItemViewHolder;
import search.SearchBrandsEntry;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public ActionClickListener(int i, Object target, Object payload) {
        this.kind = i;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // Passes the card view, its card and the clicked view on unchanged.
                CaptionedImageCardView.c(
                        (CaptionedImageCardView) target, (CaptionedImageCard) this.payload, view);
                return;
            case 1:
                ReviewOrderItemViewHolder.ErroredViewHolder erroredViewHolder = (ReviewOrderItemViewHolder.ErroredViewHolder) target;
                CheckoutItem.TypedCheckoutItem.ErroredItem erroredItem =
                        (CheckoutItem.TypedCheckoutItem.ErroredItem) this.payload;
                DelegatingCallback uiCallback = erroredViewHolder.listener;
                // A holder with no listener attached ignores the click instead of failing.
                if (uiCallback != null) {
                    uiCallback.onReviewOrderAction(erroredItem);
                }
                return;
            case 2:
                SearchBrandsViewHolder.TopResultViewHolder topResultViewHolder = (SearchBrandsViewHolder.TopResultViewHolder) target;
                SearchBrandsEntry.SearchBrandsTopResults searchBrandsTopResults =
                        (SearchBrandsEntry.SearchBrandsTopResults) this.payload;

                topResultViewHolder.onTopItemClicked.invoke(searchBrandsTopResults);
                return;
            default:
                // Reached for kind 3 and for any other kind not matched above, negatives included.
                ShippingMethodAdapter shippingMethodAdapter =
                        (ShippingMethodAdapter) target;
                ShippingMethodAdapter.ShippingMethodViewHolder shippingMethodViewHolder =
                        (ShippingMethodAdapter.ShippingMethodViewHolder) this.payload;

                ShippingMethodAdapter.g(
                        shippingMethodAdapter, shippingMethodViewHolder, view);
        }
    }
}
