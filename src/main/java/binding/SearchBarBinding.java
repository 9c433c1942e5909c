/*
 * Holds a search bar's ConstraintLayout root, its EditText input and a clear-button image, all
 * passed in through the constructor.
 */
package binding;

import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class SearchBarBinding implements ViewBinding {
  /**
   * Kept private, unlike the child views, so the root is reachable only through getRoot.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final AppCompatImageView clearSearchButton;

  @NonNull public final EditText searchInput;

  public SearchBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView clearSearchButton, @NonNull EditText searchInput) {
    this.rootView = rootView;
    this.clearSearchButton = clearSearchButton;
    this.searchInput = searchInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
