package bindings;

import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The add-brand search field (layout search_view): the clear icon, the hint icon and the text.
 * The view that inflates it looks its children up and builds this.
 */
public final class SearchViewBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final AppCompatImageView closeSearchIcon;
  @NonNull public final AppCompatImageView searchHintIcon;
  @NonNull public final EditText searchTextView;

  public SearchViewBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView closeSearchIcon,
      @NonNull AppCompatImageView searchHintIcon, @NonNull EditText searchTextView) {
    this.rootView = rootView;
    this.closeSearchIcon = closeSearchIcon;
    this.searchHintIcon = searchHintIcon;
    this.searchTextView = searchTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
