/*
 * Long-click handler for a product card that runs the card's pinLongClickListener action when one
 * is set. It always returns true, so the long click counts as consumed even when no action is set.
 */
package app.product;

import android.view.View;

import com.dalterel.design.feeds.ProductCardView;

import app.actions.DialogAction;
import app.lang.VoidResult;
import app.support.checks.NullChecks;

public final class ProductCardLongClickListener implements View.OnLongClickListener {
    public final ProductCardView cardView;

    public ProductCardLongClickListener(ProductCardView cardView) {
        this.cardView = cardView;
    }

    @Override
    public final boolean onLongClick(View clickedView) {
        ProductCardView cardView = this.cardView;
        int i = ProductCardView.DEFAULT_VALUE;
        NullChecks.checkNotNullParameter(cardView, "this$0");
        DialogAction<VoidResult> dialogAction_1 = cardView.pinLongClickListener;
        if (dialogAction_1 != null) {
            dialogAction_1.invoke();
        }
        return true;
    }
}
