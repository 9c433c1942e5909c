/*
 * View binding for an item row with dividers, icon, texts, price, badge and an actions layout;
 * getRoot always returns rootLayout. The two constructors take the same nine views in different
 * orders and with different divider types. The first takes the top divider as a plain View and the
 * bottom one as an image view; the second takes both dividers as text views. Several parameters
 * share MaterialTextView, so swapped arguments still compile but bind the wrong views.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class ItemBinding implements ViewBinding {
    public final View topDivider;
    public final AppCompatImageView iconView;
    public final MaterialTextView titleView;
    public final MaterialTextView subtitleView;

    public final View bottomDivider;
    public final LinearLayoutCompat actionsLayout;

    public final MaterialTextView priceView;
    public final ConstraintLayout rootLayout;

    public final MaterialTextView badgeView;
    /**
     * Order: dividers and icon first, with rootLayout and badgeView last.
     */
    public ItemBinding(View topDivider, AppCompatImageView iconView, MaterialTextView titleView, MaterialTextView subtitleView, AppCompatImageView bottomDivider, LinearLayoutCompat actionsLayout, MaterialTextView priceView, ConstraintLayout rootLayout, MaterialTextView badgeView) {
        this.topDivider = topDivider;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.bottomDivider = bottomDivider;
        this.actionsLayout = actionsLayout;
        this.priceView = priceView;
        this.rootLayout = rootLayout;
        this.badgeView = badgeView;
    }
    /**
     * Order: rootLayout first, then the texts and actions, with the dividers and icon last.
     */
    public ItemBinding(ConstraintLayout rootLayout, MaterialTextView titleView, MaterialTextView subtitleView, MaterialTextView priceView, MaterialTextView badgeView, LinearLayoutCompat actionsLayout, MaterialTextView topDivider, AppCompatImageView iconView, MaterialTextView bottomDivider) {
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.badgeView = badgeView;
        this.actionsLayout = actionsLayout;
        this.topDivider = topDivider;
        this.iconView = iconView;
        this.bottomDivider = bottomDivider;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
