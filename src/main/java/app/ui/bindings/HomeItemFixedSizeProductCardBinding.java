/*
 * Holds the root constraint layout and the product card of one home card item, both passed in
 * already found by the caller. getRoot hands the root to whatever owns the binding.
 */
package app.ui.bindings;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalterel.design.feeds.ProductCardView;

/** A home section's product card (layout home_item_fixed_size_product_card). */
public final class HomeItemFixedSizeProductCardBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final ProductCardView secondaryLayout;

    public HomeItemFixedSizeProductCardBinding(@NonNull ConstraintLayout rootView, @NonNull ProductCardView secondaryLayout) {
        this.rootView = rootView;
        this.secondaryLayout = secondaryLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
