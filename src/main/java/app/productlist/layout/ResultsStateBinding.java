/*
 * Holds the views of a results-state layout: a root ConstraintLayout and a title text view, plus a
 * variant number given at construction.
 */
package app.productlist.layout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

public final class ResultsStateBinding implements androidx.viewbinding.ViewBinding {
    public final int variant;
    public final MaterialTextView titleView;
    public final ConstraintLayout rootLayout;

    /**
     * Stores the three values as given; nothing here checks them for null.
     */
    public ResultsStateBinding(ConstraintLayout constraintLayout, MaterialTextView materialTextView, int i) {
        this.variant = i;
        this.rootLayout = constraintLayout;
        this.titleView = materialTextView;
    }

    public final ConstraintLayout getRoot() {
        // Every layout variant shares the same root view.
        switch (this.variant) {
            case 0:
                return this.rootLayout;
            case 1:
                return this.rootLayout;
            default:
                return this.rootLayout;
        }
    }
}
