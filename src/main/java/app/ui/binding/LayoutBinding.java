/*
 * Holds a root view, one extra view and an int type.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class LayoutBinding implements ViewBinding {
    public final int type;
    public final View root;
    public final View extra;
    public LayoutBinding(View root, View extra, int type) {
        this.type = type;
        this.root = root;
        this.extra = extra;
    }

    /**
     * Every type, including values other than 0 and 1, casts root to ConstraintLayout; a different
     * root throws ClassCastException here rather than at construction.
     */
    public ConstraintLayout getRoot() {
        switch (type) {
            case 0:
                return (ConstraintLayout) root;
            case 1:
                return (ConstraintLayout) root;
        }
        return (ConstraintLayout) root;
    }
}
