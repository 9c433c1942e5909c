package app.ui.bindings;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of an item card (icon, title, subtitle, price and brand texts) with the
 * ConstraintLayout root that getRoot returns.
 */
public final class ItemCardBinding implements ViewBinding {
    public final AppCompatImageView iconImage;
    public final ConstraintLayout rootLayout;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;
    public final MaterialTextView priceText;
    public final MaterialTextView brandText;

    /**
     * The icon comes before the root layout here. Swapping those two would not compile because
     * their types differ, but the four text views share one type and must be passed in title,
     * subtitle, price, brand order.
     */
    public ItemCardBinding(
        final AppCompatImageView iconImage,
        final ConstraintLayout rootLayout,
        final MaterialTextView titleText,
        final MaterialTextView subtitleText,
        final MaterialTextView priceText,
        final MaterialTextView brandText
    ) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.priceText = priceText;
        this.brandText = brandText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
