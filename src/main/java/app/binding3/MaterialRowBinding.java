/*
 * Binds a row made of a root view, an icon view and a title TextView, tagged with an int kind. The
 * two constructors take the same views in different orders.
 */
package app.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class MaterialRowBinding implements ViewBinding {
    public final int kind;
    public final View root;
    public final View icon;
    public final TextView title;

    /**
     * Here the third argument is the root and the second is the icon, which differs from the other
     * constructor.
     */
    public MaterialRowBinding(
            int kind, View view, ConstraintLayout root, MaterialTextView title) {
        this.kind = kind;
        this.root = root;
        this.icon = view;
        this.title = title;
    }

    /**
     * Casts root to ConstraintLayout for every kind, so it throws ClassCastException when the
     * second constructor was given a root of another type.
     */
    public final ConstraintLayout getLayout() {
        switch (this.kind) {
            case 3:
                return (ConstraintLayout) this.root;
            default:
                return (ConstraintLayout) this.root;
        }
    }

    /**
     * Argument order is root, title, icon, kind, and the root may be any View here.
     */
    public MaterialRowBinding(View view, TextView title, View view2, int i) {
        this.kind = i;
        this.root = view;
        this.title = title;
        this.icon = view2;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
