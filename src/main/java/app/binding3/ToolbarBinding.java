/*
 * Holds a ConstraintLayout root, a FrameLayout and a MaterialToolbar, storing the references as
 * given. getRoot returns the ConstraintLayout typed as such, so callers can make layout-specific
 * calls without casting.
 */
package app.binding3;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;

public final class ToolbarBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout frame;
    public final MaterialToolbar toolbar;

    /**
     * The ConstraintLayout is the root. The int is dropped.
     */
    public ToolbarBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, MaterialToolbar materialToolbar, int i) {
        this.root = constraintLayout;
        this.frame = frameLayout;
        this.toolbar = materialToolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
