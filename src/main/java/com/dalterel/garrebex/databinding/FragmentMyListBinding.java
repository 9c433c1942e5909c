/*
 * Holds the views of the my-lists layout, found by id under a root FrameLayout. bind looks up the
 * recycler, the swipe refresh, the progress bar and the empty TextView in that order, and fails on
 * the first one that is missing. The constructor stores them, with the empty TextView wrapped as a
 * ViewBinding.
 */
package com.dalterel.garrebex.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalterel.lystapp.R;

/**
 * The lists page (fragment_my_list): the pull-to-refresh list of the user's lists, the full-screen
 * progress and the empty view. swipeRefresh and myListSwipeRefresh are the same view.
 */
public final class FragmentMyListBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final RecyclerView fragmentMyListRecycler;
    public final SwipeRefreshLayout myListSwipeRefresh;
    public final SwipeRefreshLayout swipeRefresh;
    public final ProgressBar loadingLayout;
    public final ViewBinding emptyLayout;

    /**
     * Public, so callers may build a binding from views they already hold. After construction,
     * emptyView is reachable only through the lambda stored in emptyLayout.
     */
    public FragmentMyListBinding(FrameLayout rootView, RecyclerView fragmentMyListRecycler, SwipeRefreshLayout myListSwipeRefresh,
            ProgressBar loadingLayout, TextView emptyView) {
        this.rootView = rootView;
        this.fragmentMyListRecycler = fragmentMyListRecycler;
        this.myListSwipeRefresh = myListSwipeRefresh;
        this.swipeRefresh = myListSwipeRefresh;
        this.loadingLayout = loadingLayout;
        // ViewBinding has one abstract method, getRoot, so this lambda makes a binding whose root
        // is emptyView.
        this.emptyLayout = () -> emptyView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyListBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so when a lookup fails the code after the nested
        // checks can name the missing view. For example, with the recycler and swipe refresh found
        // but no myListLoadingLayout, id holds R.id.myListLoadingLayout when the exception is
        // built.
        int id = R.id.fragmentMyListRecycler;
        RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
        if (recycler != null) {
            id = R.id.myListSwipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh != null) {
                id = R.id.myListLoadingLayout;
                ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
                if (loading != null) {
                    id = R.id.myListEmptyLayout;
                    TextView empty = ViewBindings.findChildViewById(rootView, id);
                    if (empty != null) {
                        // The cast needs the root to be a FrameLayout; any other type ends in
                        // ClassCastException.
                        return new FragmentMyListBinding((FrameLayout) rootView, recycler, swipeRefresh, loading, empty);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName gives the id in its full
        // package:type/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
