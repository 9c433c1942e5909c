/*
 * Holds the views of a list screen, rooted at a frame layout: an empty-state binding, a recycler
 * view, a shimmer placeholder and a swipe-refresh layout.
 */
package ui.binding;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.binding.IconTextBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ListScreenBinding implements androidx.viewbinding.ViewBinding {
  public final FrameLayout frameContainer;
  public final IconTextBinding emptyState;
  public final RecyclerView recyclerView;
  public final ShimmerFrameLayout shimmerLayout;
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Arguments map to fields in order. The first, the frame layout, is the root getRoot returns.
   */
  public ListScreenBinding(FrameLayout frameLayout, IconTextBinding iconTextBinding,
      RecyclerView recyclerView, ShimmerFrameLayout shimmerFrameLayout,
      SwipeRefreshLayout swipeRefreshLayout) {
    this.frameContainer = frameLayout;
    this.emptyState = iconTextBinding;
    this.recyclerView = recyclerView;
    this.shimmerLayout = shimmerFrameLayout;
    this.swipeRefresh = swipeRefreshLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return frameContainer;
  }
}
