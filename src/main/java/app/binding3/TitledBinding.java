/*
 * Holds a ConstraintLayout root with title and subtitle text views. The kind field records which
 * of its two constructors built it.
 */
package app.binding3;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class TitledBinding implements ViewBinding {
    public final int kind;
    public final ConstraintLayout root;
    public final MaterialTextView subtitle;
    public final MaterialTextView title;

    /**
     * Sets kind to 0, and the third argument becomes the subtitle.
     */
    public TitledBinding(ConstraintLayout constraintLayout, MaterialTextView title, MaterialTextView materialTextView) {
        this.kind = 0;
        this.root = constraintLayout;
        this.title = title;
        this.subtitle = materialTextView;
    }

    /**
     * Sets kind to 1, and the int argument is not stored.
     */
    public TitledBinding(ConstraintLayout l, MaterialTextView t1, MaterialTextView s, int kind) {
        this.kind = 1;
        this.root = l;
        this.title = t1;
        this.subtitle = s;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
