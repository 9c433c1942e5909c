/*
 * Holds direct references to the views of a filter list screen, rooted at a constraint layout.
 * They are nested header and summary bindings, a quick filter bar, a recycler view with swipe
 * refresh, a shimmer placeholder and a frame container.
 */
package ui.binding;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dalterel.design.filters.QuickFilterView;

public final class FilterScreenBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootLayout;
  public final HeaderBinding header;
  public final SummaryBinding summary;
  public final QuickFilterView quickFilters;
  public final RecyclerView recyclerView;
  public final SwipeRefreshLayout swipeRefresh;
  public final ShimmerFrameLayout shimmerLayout;
  public final FrameLayout frameContainer;

  /**
   * Only stores the references and inflates or looks up nothing. The caller must pass views
   * already found in one inflated layout.
   */
  public FilterScreenBinding(ConstraintLayout rootLayout, HeaderBinding header,
      SummaryBinding summary, QuickFilterView quickFilters, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefresh, ShimmerFrameLayout shimmerLayout, FrameLayout frameContainer) {
    this.rootLayout = rootLayout;
    this.header = header;
    this.summary = summary;
    this.quickFilters = quickFilters;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.shimmerLayout = shimmerLayout;
    this.frameContainer = frameContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
