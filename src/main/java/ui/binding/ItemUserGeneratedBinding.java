/*
 * Stores five views handed in by its builder in public final fields. The ConstraintLayout also
 * serves as the root that getRoot returns. Nothing here inflates or looks up views.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

/**
 * One row of the lists page (item_user_generated): the list's title and its three product
 * thumbnails. MediaAdapter looks the views up and builds it.
 */
public final class ItemUserGeneratedBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Public here, so callers may use the field or getRoot; both give the same instance.
     */
    public final ConstraintLayout rootView;
    public final AppCompatImageView userGeneratedBottomThumbnail;
    public final AppCompatImageView userGeneratedLeftThumbnail;
    public final MaterialTextView userGeneratedTitle;
    public final AppCompatImageView userGeneratedTopThumbnail;

    /**
     * The order is the bottom and left thumbnails, the title, then the top thumbnail. The image
     * views share one type, so passing them in another order compiles but puts pictures in the
     * wrong slots.
     */
    public ItemUserGeneratedBinding(ConstraintLayout rootView, AppCompatImageView userGeneratedBottomThumbnail,
            AppCompatImageView userGeneratedLeftThumbnail, MaterialTextView userGeneratedTitle,
            AppCompatImageView userGeneratedTopThumbnail) {
        this.rootView = rootView;
        this.userGeneratedBottomThumbnail = userGeneratedBottomThumbnail;
        this.userGeneratedLeftThumbnail = userGeneratedLeftThumbnail;
        this.userGeneratedTitle = userGeneratedTitle;
        this.userGeneratedTopThumbnail = userGeneratedTopThumbnail;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
