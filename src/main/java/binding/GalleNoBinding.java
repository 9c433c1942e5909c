package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.dalterel.onboarding.recommended_brands.view.search_view.SearchView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of a brand list screen: list, empty view, pull-to-refresh container and search
 * view.
 */
public final class GalleNoBinding implements ViewBinding {
  @NonNull public final ConstraintLayout root;

  @NonNull public final MaterialTextView titleText;

  @NonNull public final MaterialButton actionButton;

  @NonNull public final LinearProgressIndicator progressIndicator;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final View emptyView;

  @NonNull public final SwipeRefreshLayout swipeRefresh;

  @NonNull public final SearchView searchView;

  /**
   * Eight required references, set once. emptyView is typed as a plain View, so any view kind fits
   * there.
   */
  public GalleNoBinding(
      @NonNull ConstraintLayout root,
      @NonNull MaterialTextView titleText,
      @NonNull MaterialButton actionButton,
      @NonNull LinearProgressIndicator progressIndicator,
      @NonNull RecyclerView recyclerView,
      @NonNull View emptyView,
      @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull SearchView searchView) {
    this.root = root;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.progressIndicator = progressIndicator;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
    this.swipeRefresh = swipeRefresh;
    this.searchView = searchView;
  }
}
