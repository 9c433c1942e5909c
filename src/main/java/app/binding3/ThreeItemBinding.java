/*
 * Holds a ViewGroup root and three child views with an int kind. One constructor takes a
 * ConstraintLayout and any views with a caller-given kind. The other takes a LinearLayout and
 * three text views and fixes kind at 2.
 */
package app.binding3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class ThreeItemBinding implements ViewBinding {
    public final int kind;
    public final ViewGroup root;
    public final View first;
    public final View second;
    public final View third;

    /**
     * Views are not stored in argument order: v1 becomes third, v2 becomes first and v3 becomes
     * second.
     */
    public ThreeItemBinding(ConstraintLayout l, View v1, View v2, View v3, int kind) {
        this.kind = kind;
        this.root = l;
        this.third = v1;
        this.first = v2;
        this.second = v3;
    }

    /**
     * Casts root for any kind, so calling it on a binding built with the LinearLayout constructor
     * throws ClassCastException.
     */
    public final ConstraintLayout getLayout() {
        switch (this.kind) {
            case 0:
                return (ConstraintLayout) this.root;
            default:
                return (ConstraintLayout) this.root;
        }
    }

    public ThreeItemBinding(LinearLayout l, MaterialTextView t1, MaterialTextView t2, MaterialTextView t3) {
        this.kind = 2;
        this.root = l;
        this.first = t1;
        this.second = t2;
        this.third = t3;
    }

    @Override
    public ViewGroup getRoot() {
        return root;
    }
}
