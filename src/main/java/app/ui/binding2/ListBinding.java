/*
 * View binding for a list screen with a title and header above a RecyclerView inside a frame
 * layout. getRoot returns the frame layout, not the RecyclerView, so the screen is attached
 * through containerLayout.
 */
package app.ui.binding2;

import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class ListBinding implements ViewBinding {

    public final FrameLayout containerLayout;

    public final MaterialTextView titleView;

    public final LinearLayoutCompat headerLayout;

    public final RecyclerView recyclerView;

    public ListBinding(FrameLayout containerLayout, MaterialTextView titleView,
            LinearLayoutCompat headerLayout, RecyclerView recyclerView) {
        this.containerLayout = containerLayout;
        this.titleView = titleView;
        this.headerLayout = headerLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    public FrameLayout getRoot() {
        return containerLayout;
    }
}
