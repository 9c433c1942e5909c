package databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * The category filter screen (layout fragment_category_filters): toolbar, the list of category
 * rows and the loading bar. app.fragment.BindingFactory looks the views up and builds it.
 */
public final class FragmentCategoryFiltersBinding implements ViewBinding {
  @NonNull public final MaterialToolbar toolbar;
  @NonNull public final RecyclerView recyclerView;
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final LinearProgressIndicator indicator;

  public FragmentCategoryFiltersBinding(@NonNull MaterialToolbar toolbar,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout rootView,
      @NonNull LinearProgressIndicator indicator) {
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
