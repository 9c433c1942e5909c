/*
 * Binds the six views of the feed_view layout under a FrameLayout root. inflate builds the layout,
 * optionally adds it to a parent, and passes it to bind. bind looks the views up in a fixed order
 * and builds the binding only when every one is found; otherwise it throws naming the first
 * missing id. The constructor is public, so a binding can also be built from views found some
 * other way, which skips those checks.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalterel.design.filters.QuickFilterView;
import com.dalterel.lystapp.R;
import com.google.android.material.card.MaterialCardView;

/**
 * The product feed (layout feed_view): the pull-to-refresh list, the quick filter card with its
 * pill rail, and the loading and empty states. FeedView inflates it into itself.
 */
public final class FeedViewBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final LinearLayout feedViewEmptyState;
  @NonNull public final FrameLayout feedViewLoadingLayout;
  /**
   * A QuickFilterView from the design module rather than a framework widget; the layout must
   * declare that class under this id.
   */
  @NonNull public final QuickFilterView feedViewQuickFilterView;
  @NonNull public final RecyclerView feedViewRecycler;
  @NonNull public final SwipeRefreshLayout feedViewSwipeRefresh;
  @NonNull public final MaterialCardView quickFilterCard;

  public FeedViewBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout feedViewEmptyState,
      @NonNull FrameLayout feedViewLoadingLayout, @NonNull QuickFilterView feedViewQuickFilterView,
      @NonNull RecyclerView feedViewRecycler, @NonNull SwipeRefreshLayout feedViewSwipeRefresh,
      @NonNull MaterialCardView quickFilterCard) {
    this.rootView = rootView;
    this.feedViewEmptyState = feedViewEmptyState;
    this.feedViewLoadingLayout = feedViewLoadingLayout;
    this.feedViewQuickFilterView = feedViewQuickFilterView;
    this.feedViewRecycler = feedViewRecycler;
    this.feedViewSwipeRefresh = feedViewSwipeRefresh;
    this.quickFilterCard = quickFilterCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root LayoutParams from it when parent is non-null.
    // Attaching is left to addView below, so bind always receives the feed root rather than the
    // parent.
    View root = inflater.inflate(R.layout.feed_view, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedViewBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so if all views but quickFilterCard are found, the message
    // names quickFilterCard.
    int id = R.id.feedViewEmptyState;
    // View.findViewById also tests the root itself, whereas the other bindings here use
    // ViewBindings.findChildViewById, which skips the root.
    LinearLayout feedViewEmptyState = rootView.findViewById(id);
    if (feedViewEmptyState != null) {
      id = R.id.feedViewLoadingLayout;
      FrameLayout feedViewLoadingLayout = rootView.findViewById(id);
      if (feedViewLoadingLayout != null) {
        id = R.id.feedViewQuickFilterView;
        // If the view under this id is of another class, the assignment throws ClassCastException
        // rather than reaching the missing-view message.
        QuickFilterView feedViewQuickFilterView = rootView.findViewById(id);
        if (feedViewQuickFilterView != null) {
          id = R.id.feedViewRecycler;
          RecyclerView feedViewRecycler = rootView.findViewById(id);
          if (feedViewRecycler != null) {
            id = R.id.feedViewSwipeRefresh;
            SwipeRefreshLayout feedViewSwipeRefresh = rootView.findViewById(id);
            if (feedViewSwipeRefresh != null) {
              id = R.id.quickFilterCard;
              MaterialCardView quickFilterCard = rootView.findViewById(id);
              if (quickFilterCard != null) {
                // The cast throws ClassCastException if the root is not a FrameLayout.
                return new FeedViewBinding((FrameLayout) rootView, feedViewEmptyState,
                    feedViewLoadingLayout, feedViewQuickFilterView, feedViewRecycler,
                    feedViewSwipeRefresh, quickFilterCard);
              }
            }
          }
        }
      }
    }
    // Reached only when one lookup returned null; getResourceName turns that id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
