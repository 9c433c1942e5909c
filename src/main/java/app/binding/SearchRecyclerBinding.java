/*
 * Holds the views of a searchable, refreshable list under a constraint-layout root: a small search
 * bar, a swipe-refresh layout and the recycler view it wraps. All are final and fixed at
 * construction.
 */
package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalterel.design.search_bar.SearchBarSmallView;

public final class SearchRecyclerBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView list;
    public final SearchBarSmallView searchBar;

    /**
     * The arguments come in the order root, search bar, refresh layout, list. Each has its own
     * type, so a misplaced argument fails to compile.
     */
    public SearchRecyclerBinding(ConstraintLayout rootView, SearchBarSmallView searchBar, SwipeRefreshLayout refreshLayout, RecyclerView list) {
        this.refreshLayout = refreshLayout;
        this.list = list;
        this.searchBar = searchBar;
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
