/*
 * Long-click handler shared by two views, with the branch chosen by kind. Kind 0 treats target as
 * a ProductRankedCardView and invokes its pinLongClickListener; any other value treats target as a
 * PinView and performs its longClickListener. A missing action is skipped, and the click is
 * reported as consumed in both branches.
 */
package app.product;

import android.view.View;

import com.dalterel.design.feeds.ProductRankedCardView;
import com.dalterel.product_details.common.pinToWishlist.PinView;

import app.actions.DialogAction;
import app.events.ActionCallback;
import app.lang.VoidResult;
import app.support.checks.NullChecks;

public final class RankedOrPinLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final View target;

    public RankedOrPinLongClickListener(int kind, View target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onLongClick(View clickedView) {
        switch (kind) {
            case 0:
                ProductRankedCardView view = (ProductRankedCardView) target;
                int _i = ProductRankedCardView.DEFAULT_VALUE;
                NullChecks.checkNotNullParameter(view, "this$0");
                DialogAction<VoidResult> rankedClick = view.pinLongClickListener;
                if (rankedClick != null) {
                    rankedClick.invoke();
                }
                return true;
            // Every nonzero kind lands here, and the cast throws ClassCastException if target is
            // not a PinView.
            default:
                PinView view2 = (PinView) target;
                int i = PinView.DEFAULT_STYLE_RES;
                NullChecks.checkNotNullParameter(view2, "this$0");
                ActionCallback listener = view2.longClickListener;
                if (listener != null) {
                    listener.perform();
                }
                return true;
        }
    }
}
