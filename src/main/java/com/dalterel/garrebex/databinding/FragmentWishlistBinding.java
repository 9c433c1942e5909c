/*
 * Binds the wishlist layout's views under a root FrameLayout. bind walks a fixed array of ids and
 * stops at the first view not found, naming it in a NullPointerException. It then casts each found
 * view, by its position, to the type the constructor takes. The two empty TextViews are stored as
 * ViewBindings whose root is the TextView.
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

import com.dalterel.design.filters.QuickFilterView;
import com.dalterel.lystapp.R;

/**
 * The wishlist page (fragment_wishlist): the quick filter rail, the pull-to-refresh grid of saved
 * products, the empty and no-match views, the full-screen progress and the wall that blocks taps
 * while a save is on its way.
 */
public final class FragmentWishlistBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final QuickFilterView quickFilterView;
    public final SwipeRefreshLayout wishListSwipeRefresh;
    public final RecyclerView wishListRecycler;
    public final ViewBinding emptyWishListLayout;
    public final ViewBinding emptyFilterWishListLayout;
    public final ProgressBar wishlistLoadingLayout;
    public final View wishlistWallView;

    /**
     * Public. Afterwards, the two empty TextViews are reachable only through getRoot of
     * emptyWishListLayout and emptyFilterWishListLayout.
     */
    public FragmentWishlistBinding(FrameLayout rootView, QuickFilterView quickFilterView, SwipeRefreshLayout wishListSwipeRefresh,
            RecyclerView wishListRecycler, TextView emptyWishList, TextView emptyFilterWishList, ProgressBar wishlistLoadingLayout,
            View wishlistWallView) {
        this.rootView = rootView;
        this.quickFilterView = quickFilterView;
        this.wishListSwipeRefresh = wishListSwipeRefresh;
        this.wishListRecycler = wishListRecycler;
        this.emptyWishListLayout = () -> emptyWishList;
        this.emptyFilterWishListLayout = () -> emptyFilterWishList;
        this.wishlistLoadingLayout = wishlistLoadingLayout;
        this.wishlistWallView = wishlistWallView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWishlistBinding bind(@NonNull View rootView) {
        // This order fixes each view's index in views and must match the casts in the return
        // below. Adding an id means adding its cast at the same index.
        int[] ids = {R.id.quickFilterView, R.id.wishListSwipeRefresh, R.id.wishListRecycler, R.id.emptyWishListLayout,
                R.id.emptyFilterWishListLayout, R.id.wishlistLoadingLayout, R.id.wishlistWallView};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // Fails fast on the first absent id; the ids after it are not looked up.
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // Each cast follows the id order above: index 3 is the TextView behind
        // emptyWishListLayout, and index 6, the wall view, stays an untyped View. A view of any
        // other type ends in ClassCastException.
        return new FragmentWishlistBinding((FrameLayout) rootView, (QuickFilterView) views[0], (SwipeRefreshLayout) views[1],
                (RecyclerView) views[2], (TextView) views[3], (TextView) views[4], (ProgressBar) views[5], views[6]);
    }
}
