/*
 * Binds a layout whose root is a ConstraintLayout holding a brandItemHeader child. bind looks up
 * the header and returns a binding with variant 0, the header as view and the root as container.
 */
package app.ui.bindings;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ContainerBinding implements ViewBinding {
    public final int variant;
    public final ViewGroup container;
    public final View view;

    public ContainerBinding(final int variant, final View view, final ViewGroup container) {
        this.variant = variant;
        this.container = container;
        this.view = view;
    }

    public final ConstraintLayout getRoot() {
        switch (variant) {
            case 0:
                // Every variant returns container cast to ConstraintLayout; a container of any
                // other type throws ClassCastException.
                return (ConstraintLayout) container;
            default:
                return (ConstraintLayout) container;
        }
    }

    /**
     * Binds layout item_brands_selection_separator (variant 0); a missing view fails with its
     * resource name.
     */
    public static ContainerBinding bind(View rootView) {
        // The search covers the views below rootView, not rootView itself.
        View header = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.dalterel.lystapp.R.id.brandItemHeader);
        if (header == null) {
            String missingId = rootView.getResources().getResourceName(com.dalterel.lystapp.R.id.brandItemHeader);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
        return new ContainerBinding(0, header, (ConstraintLayout) rootView);
    }
}
