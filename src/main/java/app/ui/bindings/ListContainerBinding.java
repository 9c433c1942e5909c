package app.ui.bindings;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a list screen's views (list, swipe-to-refresh layout and empty-state text) under a
 * LinearLayoutCompat root that getRoot returns.
 */
public final class ListContainerBinding implements ViewBinding {
    public final RecyclerView recyclerView;
    public final LinearLayoutCompat rootLayout;
    public final SwipeRefreshLayout refreshLayout;
    public final MaterialTextView emptyText;

    /**
     * Arguments are stored as given. Each parameter has its own type, so passing them in the wrong
     * order fails to compile.
     */
    public ListContainerBinding(
        final LinearLayoutCompat rootLayout,
        final RecyclerView recyclerView,
        final SwipeRefreshLayout refreshLayout,
        final MaterialTextView emptyText
    ) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootLayout;
    }
}
