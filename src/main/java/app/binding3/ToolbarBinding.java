package app.binding3;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;

import bindings.LayoutBinding;

public final class ToolbarBinding implements LayoutBinding {
    public final FrameLayout frame;
    public final MaterialToolbar toolbar;

    /**
     * Only the frame and toolbar are kept. The ConstraintLayout and the int are dropped.
     */
    public ToolbarBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, MaterialToolbar materialToolbar, int i) {
        this.frame = frameLayout;
        this.toolbar = materialToolbar;
    }
}
