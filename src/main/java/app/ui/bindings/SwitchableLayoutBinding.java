package app.ui.bindings;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds two ConstraintLayouts and a variant number. getRoot and getLayout both return
 * primaryLayout, so secondaryLayout is reachable only through its field.
 */
public final class SwitchableLayoutBinding implements ViewBinding {
    public final int variant;
    public final ConstraintLayout primaryLayout;
    public final ConstraintLayout secondaryLayout;

    public SwitchableLayoutBinding(
        final ConstraintLayout primaryLayout,
        final ConstraintLayout secondaryLayout,
        final int variant
    ) {
        this.variant = variant;
        this.primaryLayout = primaryLayout;
        this.secondaryLayout = secondaryLayout;
    }

    /** The row's layout (the root), as the filter list's root rows name it. */
    public final ConstraintLayout getLayout() {
        return primaryLayout;
    }

    public final ConstraintLayout getRoot() {
        // Every variant, including values other than 0 and 1, gives primaryLayout.
        switch (variant) {
            case 0:
                return primaryLayout;
            case 1:
                return primaryLayout;
            default:
                return primaryLayout;
        }
    }
}
