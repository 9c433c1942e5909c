/*
 * Holds the views of a search results screen: a linear root layout, an included toolbar binding, a
 * results RecyclerView and a SwipeRefreshLayout.
 */
package app.productlist.layout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import notifications3.IncludedLayoutBinding;

public final class SearchResultsBinding implements androidx.viewbinding.ViewBinding {
    public final RecyclerView resultsList;
    public final SwipeRefreshLayout refreshLayout;
    /**
     * This is a nested binding for the included toolbar, not a view, and the toolbar's own views
     * are reached through it.
     */
    public final IncludedLayoutBinding toolbarLayout;
    public final LinearLayoutCompat rootView;

    public SearchResultsBinding(LinearLayoutCompat linearLayoutCompat, IncludedLayoutBinding includedLayoutBinding, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = linearLayoutCompat;
        this.toolbarLayout = includedLayoutBinding;
        this.resultsList = recyclerView;
        this.refreshLayout = swipeRefreshLayout;
    }
}
