/*
 * Holds the recycler and the swipe-refresh layout of the list feed under a FrameLayout root.
 * bind(View) looks up the recycler first and then the swipe layout, and returns a binding only if
 * both exist. Otherwise it throws an exception naming the first one that is missing.
 */
package com.dalterel.user_generated_lists.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.dalterel.lystapp.R;

/** A user list's feed (fragment_user_generated_list_feed): the pull-to-refresh grid of its products. */
public final class FragmentUserGeneratedListFeedBinding implements androidx.viewbinding.ViewBinding {
    private final FrameLayout rootView;
    public final RecyclerView userGeneratedListFeedRecycler;
    public final SwipeRefreshLayout userGeneratedListFeedSwipeRefresh;

    /**
     * Private, so bind is the only way to build one, and every instance has passed both lookups.
     */
    private FragmentUserGeneratedListFeedBinding(FrameLayout rootView, RecyclerView recycler, SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.userGeneratedListFeedRecycler = recycler;
        this.userGeneratedListFeedSwipeRefresh = swipeRefresh;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUserGeneratedListFeedBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup so that at the throw it names the view that failed;
        // if the recycler is missing, the swipe layout is never looked up and the message names
        // userGeneratedListFeedRecycler.
        int id = R.id.userGeneratedListFeedRecycler;
        RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
        if (recycler != null) {
            id = R.id.userGeneratedListFeedSwipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh != null) {
                // The cast throws ClassCastException if the root is not a FrameLayout, even when
                // both children were found.
                return new FragmentUserGeneratedListFeedBinding((FrameLayout) rootView, recycler, swipeRefresh);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
