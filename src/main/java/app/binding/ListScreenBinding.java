/*
 * Groups the views of a list screen under a constraint-layout root: a fast-scroll recycler list, a
 * small search bar, an empty-state text, a retry button, a toolbar and a swipe-refresh layout.
 * Fields are final and assigned once in the constructor, so a binding always points at the views
 * of the one tree it was built for.
 */
package app.binding;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.dalterel.design.lists.sticky_headers.IndexFastScrollRecyclerView;
import com.dalterel.design.search_bar.SearchBarSmallView;

public final class ListScreenBinding implements androidx.viewbinding.ViewBinding {
    public final IndexFastScrollRecyclerView list;
    public final SearchBarSmallView searchBar;
    public final MaterialTextView emptyText;
    public final MaterialButton retryButton;
    public final ConstraintLayout rootView;
    public final LinearLayoutCompat toolbar;
    public final SwipeRefreshLayout refreshLayout;

    /**
     * The parameter order (root, toolbar, empty text, list, search bar, refresh layout, retry
     * button) differs from the field order. Callers must follow this signature, not the field
     * list.
     */
    public ListScreenBinding(ConstraintLayout rootView, LinearLayoutCompat toolbar, MaterialTextView emptyText, IndexFastScrollRecyclerView list, SearchBarSmallView searchBar, SwipeRefreshLayout refreshLayout, MaterialButton retryButton) {
        this.searchBar = searchBar;
        this.list = list;
        this.emptyText = emptyText;
        this.retryButton = retryButton;
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Returns the constraint-layout root passed in, not the toolbar or the refresh layout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
