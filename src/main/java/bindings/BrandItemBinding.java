/*
 * Holds a designer row's root, follow button and name, all passed in through the public
 * constructor; getRoot hands back that same root.
 */
package bindings;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/** A designer row of the designers A to Z (item_brand_all): its name and follow button. */
public final class BrandItemBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;
    public final MaterialButton brandFollow;
    public final MaterialTextView brandName;
    /**
     * Stored with the views as given at construction; this class does not interpret the value.
     */
    public final int type;

    public BrandItemBinding(ConstraintLayout root, MaterialButton brandFollow, MaterialTextView brandName, int type) {
        this.root = root;
        this.brandFollow = brandFollow;
        this.brandName = brandName;
        this.type = type;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
