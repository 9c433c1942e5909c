/*
 * Holds the views of a search feed under a constraint-layout root: a content frame, two recycler
 * views for list and grid display, an empty-state frame with its text, and a small search bar. All
 * references are final and set once.
 */
package app.binding;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.dalterel.design.search_bar.SearchBarSmallView;

public final class SearchFeedBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout container;
    public final RecyclerView list;
    public final RecyclerView gridList;
    public final FrameLayout emptyContainer;
    public final MaterialTextView emptyText;
    public final SearchBarSmallView searchBar;

    /**
     * Two parameters are RecyclerView and two are FrameLayout. Swapping list with gridList, or
     * container with emptyContainer, at a call site still compiles but wires the wrong views, so
     * the argument order here is the only guard.
     */
    public SearchFeedBinding(ConstraintLayout rootView, FrameLayout container, RecyclerView list, RecyclerView gridList, FrameLayout emptyContainer, MaterialTextView emptyText, SearchBarSmallView searchBar) {
        this.rootView = rootView;
        this.container = container;
        this.list = list;
        this.gridList = gridList;
        this.emptyContainer = emptyContainer;
        this.emptyText = emptyText;
        this.searchBar = searchBar;
    }

    /**
     * Returns the root given to the constructor.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
