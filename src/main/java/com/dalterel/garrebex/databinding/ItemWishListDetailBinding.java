/*
 * Inflates the wishlist product row and binds its single product card, failing with the id's name
 * when the card is absent. The row's root must be a ConstraintLayout for the cast at the end of
 * inflate.
 */
package com.dalterel.garrebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.dalterel.design.feeds.ProductCardView;
import com.dalterel.lystapp.R;

/** One saved or related product on the wishlist page (item_wish_list_detail): its product card. */
public final class ItemWishListDetailBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;
    public final ProductCardView wishlistItemProductCard;

    private ItemWishListDetailBinding(ConstraintLayout rootView, ProductCardView wishlistItemProductCard) {
        this.rootView = rootView;
        this.wishlistItemProductCard = wishlistItemProductCard;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWishListDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only to supply layout parameters; attaching happens separately, after
        // inflation, when attachToParent is true.
        View root = inflater.inflate(R.layout.item_wish_list_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Looked up under the inflated root rather than under parent, so a view with this id
        // elsewhere in parent is not matched.
        ProductCardView card = ViewBindings.findChildViewById(root, R.id.wishlistItemProductCard);
        if (card == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.wishlistItemProductCard)));
        }
        return new ItemWishListDetailBinding((ConstraintLayout) root, card);
    }
}
