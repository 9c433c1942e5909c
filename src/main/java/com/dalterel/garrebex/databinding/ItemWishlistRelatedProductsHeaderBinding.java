/*
 * Inflates the related-products header and keeps only its ConstraintLayout root; no child views
 * are bound.
 */
package com.dalterel.garrebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalterel.lystapp.R;

/** The header above the related products on the wishlist page (item_wishlist_related_products_header). */
public final class ItemWishlistRelatedProductsHeaderBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;

    private ItemWishlistRelatedProductsHeaderBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWishlistRelatedProductsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached, so parent only supplies layout parameters; the addView below
        // attaches the root when attachToParent is true.
        View root = inflater.inflate(R.layout.item_wishlist_related_products_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // With no bound children, nothing here can fail on a missing id; a root of another type
        // fails the cast.
        return new ItemWishlistRelatedProductsHeaderBinding((ConstraintLayout) root);
    }
}
