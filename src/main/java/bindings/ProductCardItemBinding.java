/*
 * Pairs a feed product row's root with the ProductCardView inside it. Both are set once through
 * the public constructor, and getRoot returns the root typed as ConstraintLayout.
 */
package bindings;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalterel.design.feeds.ProductCardView;

/** One product of a user list's feed (ugl_feed_details_item_product_card): its product card. */
public final class ProductCardItemBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;
    public final ProductCardView card;

    public ProductCardItemBinding(ConstraintLayout root, ProductCardView card) {
        this.root = root;
        this.card = card;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
