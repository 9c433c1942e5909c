/*
 * Holds a constraint-layout root and its single title text view for one inflated layout. Both are
 * set once in the constructor, and getRoot returns that root.
 */
package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

public final class TitleTextBinding implements androidx.viewbinding.ViewBinding {
    public final MaterialTextView titleText;
    public final ConstraintLayout rootView;

    public TitleTextBinding(ConstraintLayout rootView, MaterialTextView titleText) {
        this.titleText = titleText;
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
