/*
 * Holds direct references to the views of one layout: a constraint-layout root, a shapeable image
 * and two text views. Every field is final and set only in the constructor, so one instance stays
 * tied to one view tree.
 */
package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class ImageTextBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialTextView subtitleText;
    public final ShapeableImageView image;
    public final MaterialTextView titleText;

    public ImageTextBinding(ConstraintLayout rootView, ShapeableImageView image, MaterialTextView titleText, MaterialTextView subtitleText) {
        this.subtitleText = subtitleText;
        this.image = image;
        this.titleText = titleText;
        this.rootView = rootView;
    }

    /**
     * Hands back the root given to the constructor, which is the view a caller attaches or shows
     * for this layout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
