package binding;

import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Pairs the search input with its icon; both are required and fixed once built.
 */
public final class SearchBarBinding implements ViewBinding {
  @NonNull public final AppCompatImageView icon;

  @NonNull public final EditText searchInput;

  public SearchBarBinding(
      @NonNull AppCompatImageView icon, @NonNull EditText searchInput) {
    this.icon = icon;
    this.searchInput = searchInput;
  }
}
