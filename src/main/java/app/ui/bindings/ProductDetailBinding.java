package app.ui.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a product detail layout's views under one ConstraintLayout root, built by one of two
 * constructors chosen by argument types. The all-text constructor sets variant 1, and the mixed
 * one, with layout, image, button and list views, sets variant 0. Fields whose type differs
 * between the two are declared as View or TextView, so callers must check variant before casting
 * them to a narrower type.
 */
public final class ProductDetailBinding implements ViewBinding {
    // 1 when built from text views only, 0 for the mixed layout.
    public final int variant;
    public final ConstraintLayout rootLayout;
    public final View contentView;
    public final View badgeView;
    public final MaterialTextView titleText;
    /**
     * Typed as TextView so it can hold either a MaterialTextView or a MaterialButton, since both
     * extend TextView.
     */
    public final TextView subtitleText;
    public final View actionView;
    public final MaterialTextView priceText;
    public final MaterialTextView oldPriceText;
    public final MaterialTextView discountText;
    public final View imageView;

    /**
     * The argument order here is title, price, old price and discount, then content, badge, image,
     * subtitle and action. All are MaterialTextView, so a swap compiles without error.
     */
    public ProductDetailBinding(
        final ConstraintLayout rootLayout,
        final MaterialTextView titleText,
        final MaterialTextView priceText,
        final MaterialTextView oldPriceText,
        final MaterialTextView discountText,
        final MaterialTextView contentView,
        final MaterialTextView badgeView,
        final MaterialTextView imageView,
        final MaterialTextView subtitleText,
        final MaterialTextView actionView
    ) {
        this.variant = 1;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.priceText = priceText;
        this.oldPriceText = oldPriceText;
        this.discountText = discountText;
        this.contentView = contentView;
        this.badgeView = badgeView;
        this.imageView = imageView;
        this.subtitleText = subtitleText;
        this.actionView = actionView;
    }

    public final ConstraintLayout getRoot() {
        // Both variants return the same root, so getRoot does not depend on which constructor ran.
        switch (variant) {
            case 0:
                return rootLayout;
            default:
                return rootLayout;
        }
    }

    /**
     * Here content, badge, title, subtitle and action come before the price texts, and the image
     * comes last. The differing parameter types select this overload over the all-text one.
     */
    public ProductDetailBinding(
        final ConstraintLayout rootLayout,
        final LinearLayoutCompat contentView,
        final AppCompatImageView badgeView,
        final MaterialTextView titleText,
        final MaterialButton subtitleText,
        final RecyclerView actionView,
        final MaterialTextView priceText,
        final MaterialTextView oldPriceText,
        final MaterialTextView discountText,
        final AppCompatImageView imageView
    ) {
        this.variant = 0;
        this.rootLayout = rootLayout;
        this.contentView = contentView;
        this.badgeView = badgeView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionView = actionView;
        this.priceText = priceText;
        this.oldPriceText = oldPriceText;
        this.discountText = discountText;
        this.imageView = imageView;
    }
}
