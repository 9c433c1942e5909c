/*
 * Holds the views of one size row of the size picker: the localized and retailer size texts, and
 * the out-of-stock container with its icon and label. The class has no inflate or bind, so whoever
 * constructs it looks up the views and must follow the constructor's argument order. Nothing here
 * checks that the views passed in are non-null or come from the same row.
 */
package databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * The views of item_localized_select_size. SizePickerAdapter looks them up itself and passes them
 * in, root first.
 */
public final class ItemLocalizedSelectSizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView availableLocalizedSizeText;

  @NonNull
  public final MaterialTextView availableRetailerSizeText;

  @NonNull
  public final LinearLayoutCompat localizedSelectSizeOutOfStockContainer;

  @NonNull
  public final AppCompatImageView localizedSelectSizeOutOfStockIcon;

  @NonNull
  public final MaterialTextView localizedSelectSizeOutOfStockLabel;

  /**
   * References are stored as given. The two size MaterialTextViews, and the label beside them,
   * share a type, so swapping them still compiles and only shows up as wrong text on screen.
   */
  public ItemLocalizedSelectSizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView availableLocalizedSizeText,
      @NonNull MaterialTextView availableRetailerSizeText,
      @NonNull LinearLayoutCompat localizedSelectSizeOutOfStockContainer,
      @NonNull AppCompatImageView localizedSelectSizeOutOfStockIcon,
      @NonNull MaterialTextView localizedSelectSizeOutOfStockLabel) {
    this.rootView = rootView;
    this.availableLocalizedSizeText = availableLocalizedSizeText;
    this.availableRetailerSizeText = availableRetailerSizeText;
    this.localizedSelectSizeOutOfStockContainer = localizedSelectSizeOutOfStockContainer;
    this.localizedSelectSizeOutOfStockIcon = localizedSelectSizeOutOfStockIcon;
    this.localizedSelectSizeOutOfStockLabel = localizedSelectSizeOutOfStockLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
