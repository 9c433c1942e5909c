package app.ui.bindings;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a FrameLayout root, which getRoot returns, together with a shimmer layout, a list and a
 * swipe-to-refresh layout.
 */
public final class ShimmerListBinding implements ViewBinding {
    public final ShimmerFrameLayout homeLoadingShimmer;
    public final SwipeRefreshLayout homeTabSwipeRefresh;
    public final RecyclerView homeTabRecycler;
    public final FrameLayout frameLayout;

    /**
     * Parameters map to differently named fields: shimmerLayout to homeLoadingShimmer,
     * recyclerView to homeTabRecycler, and refreshLayout to homeTabSwipeRefresh.
     */
    public ShimmerListBinding(
        final FrameLayout frameLayout,
        final ShimmerFrameLayout shimmerLayout,
        final RecyclerView recyclerView,
        final SwipeRefreshLayout refreshLayout
    ) {
        this.frameLayout = frameLayout;
        this.homeLoadingShimmer = shimmerLayout;
        this.homeTabRecycler = recyclerView;
        this.homeTabSwipeRefresh = refreshLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return frameLayout;
    }
}
