/*
 * Wraps a root view, an untyped tag and two child views with an int kind. It exposes the root both
 * as a plain View and as a ConstraintLayout.
 */
package app.binding3;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ContainerBinding implements ViewBinding {
    public final int kind;
    public final View root;
    public final Object tag;
    public final View first;
    public final View second;

    public ContainerBinding(View view, Object tag, View first, View second, int kind) {
        this.kind = kind;
        this.root = view;
        this.tag = tag;
        this.first = first;
        this.second = second;
    }

    /**
     * Every kind value casts root the same way, so this throws ClassCastException when root is not
     * a ConstraintLayout.
     */
    public final ConstraintLayout getLayout() {
        switch (this.kind) {
            case 0:
                return (ConstraintLayout) this.root;
            default:
                return (ConstraintLayout) this.root;
        }
    }

    @Override
    public View getRoot() {
        return root;
    }
}
