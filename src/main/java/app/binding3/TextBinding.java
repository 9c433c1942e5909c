package app.binding3;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a ConstraintLayout root and the single text view inside it.
 */
public final class TextBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialTextView text;

    public TextBinding(ConstraintLayout constraintLayout, MaterialTextView materialTextView) {
        this.root = constraintLayout;
        this.text = materialTextView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
