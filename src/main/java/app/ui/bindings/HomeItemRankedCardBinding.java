/*
 * Pairs the root constraint layout of a ranked card item with its ranked card view, both supplied
 * by the caller. Unlike the notification bindings it has no inflate method.
 */
package app.ui.bindings;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalterel.design.feeds.ProductRankedCardView;

/** A ranked home section's product card with its rank (layout home_item_ranked_card). */
public final class HomeItemRankedCardBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final ProductRankedCardView view;

    public HomeItemRankedCardBinding(@NonNull ConstraintLayout rootView, @NonNull ProductRankedCardView view) {
        this.rootView = rootView;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
