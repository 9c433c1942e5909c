/*
 * Binds a screen's views from an inflated ConstraintLayout. The static bind looks up seven child
 * views by resource id, and the constructor stores them with the root in public final fields. The
 * fields hold a MaterialTextView, a MaterialButton, a LinearProgressIndicator, a RecyclerView with
 * an overlay View, a SwipeRefreshLayout and a SearchView. bind must be given the layout's root
 * view, since it casts that view to ConstraintLayout.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.dalterel.lystapp.R;
import com.dalterel.onboarding.recommended_brands.view.search_view.SearchView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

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
   * Stores the given views without checks; bind is the path that confirms each one exists before
   * calling it.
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Binds layout fragment_galle_no; a missing view fails with its resource name.
   */
  @NonNull
  public static GalleNoBinding bind(@NonNull View rootView) {
    // id always holds the resource of the lookup in progress, so a failed nested check falls
    // through to the error with the first missing view's id. For example, if the overlay view is
    // absent, id is still galleNoRecyclerViewOverlay.
    int id = R.id.materialTextViewHeader;
    MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
    if (titleText != null) {
      id = R.id.galleNoNext;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton != null) {
        id = R.id.galleNoProgress;
        LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
        if (progressIndicator != null) {
          id = R.id.galleNoRecyclerView;
          RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
          if (recyclerView != null) {
            id = R.id.galleNoRecyclerViewOverlay;
            View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView != null) {
              id = R.id.galleNoSwipeRefresh;
              SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
              if (swipeRefresh != null) {
                id = R.id.searchView;
                SearchView searchView = ViewBindings.findChildViewById(rootView, id);
                if (searchView != null) {
                  // Reached only when all seven lookups succeed; the cast throws
                  // ClassCastException if rootView is not a ConstraintLayout.
                  return new GalleNoBinding((ConstraintLayout) rootView, titleText, actionButton,
                      progressIndicator, recyclerView, emptyView, swipeRefresh, searchView);
                }
              }
            }
          }
        }
      }
    }
    // Turns the failed id into its full resource name so the NullPointerException text says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
