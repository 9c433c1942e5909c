package headerbinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * A row of two views under a ConstraintLayout root: a subtitle (or an action) and a title. The
 * last argument says which layout it binds (1: discovery details' related products header).
 */
public final class BrandItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final View first;
    public final MaterialTextView title;
    public final int layout;

    public BrandItemBinding(ConstraintLayout rootView, View first, MaterialTextView title, int layout) {
        this.rootView = rootView;
        this.first = first;
        this.title = title;
        this.layout = layout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
