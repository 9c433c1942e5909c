package app.ui.bindings;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.dalterel.home_tab.common.pinToWishlist.view.PinView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of a product row with a pin control under the ConstraintLayout root that getRoot
 * returns: an image, title, subtitle, price, original price, discount and badge texts, and a
 * PinView.
 */
public final class PinnedItemBinding implements ViewBinding {
    public final AppCompatImageView imageView;
    public final ConstraintLayout rootLayout;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;
    public final MaterialTextView priceText;
    public final MaterialTextView originalPriceText;
    public final MaterialTextView discountText;
    public final MaterialTextView badgeText;
    public final PinView pinView;

    /**
     * Six of the nine parameters are MaterialTextView, so the compiler cannot catch a swap among
     * them. Pass title and subtitle, then the image, then price, original price, discount and
     * badge, in that order.
     */
    public PinnedItemBinding(
        final ConstraintLayout rootLayout,
        final MaterialTextView titleText,
        final MaterialTextView subtitleText,
        final AppCompatImageView imageView,
        final MaterialTextView priceText,
        final MaterialTextView originalPriceText,
        final MaterialTextView discountText,
        final MaterialTextView badgeText,
        final PinView pinView
    ) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.imageView = imageView;
        this.priceText = priceText;
        this.originalPriceText = originalPriceText;
        this.discountText = discountText;
        this.badgeText = badgeText;
        this.pinView = pinView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
