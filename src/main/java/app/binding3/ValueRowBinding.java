/*
 * Binds a row with a title and a value view inside a container. One constructor fits a
 * LinearLayoutCompat row with three text views. The other fits a ConstraintLayout row whose value
 * is a switch.
 */
package app.binding3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class ValueRowBinding implements ViewBinding {
    public final ViewGroup container;
    /**
     * Typed as View because it holds a MaterialTextView from the first constructor and a
     * ConstraintLayout from the second.
     */
    public final View divider;
    public final MaterialTextView title;
    /**
     * Typed as TextView so it can hold either a MaterialTextView or a SwitchMaterial, which is a
     * TextView subclass.
     */
    public final TextView value;

    public ValueRowBinding(LinearLayoutCompat container, MaterialTextView title, MaterialTextView divider, MaterialTextView value) {
        this.container = container;
        this.title = title;
        this.divider = divider;
        this.value = value;
    }

    public ValueRowBinding(ConstraintLayout container, ConstraintLayout cl, MaterialTextView title, SwitchMaterial value) {
        this.container = container;
        this.divider = cl;
        this.title = title;
        this.value = value;
    }

    @Override
    public ViewGroup getRoot() {
        return container;
    }
}
