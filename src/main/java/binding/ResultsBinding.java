/*
 * Combines a CoordinatorLayout root, a title, an action button and a progress bar with three
 * nested bindings: one CardBinding and two ProductItemBinding rows. Each nested binding keeps its
 * own root, so a row's views are reached through firstItem or secondItem. getRoot returns the
 * coordinator, not the card.
 */
package binding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class ResultsBinding implements ViewBinding {
  @NonNull public final CoordinatorLayout root;

  @NonNull public final CardBinding card;

  @NonNull public final MaterialTextView titleText;

  @NonNull public final MaterialButton actionButton;

  @NonNull public final LinearProgressIndicator progressIndicator;

  @NonNull public final ProductItemBinding firstItem;

  @NonNull public final ProductItemBinding secondItem;

  /**
   * Takes the CardBinding before root, unlike the field order; every argument is stored as given.
   */
  public ResultsBinding(
      @NonNull CardBinding card,
      @NonNull CoordinatorLayout root,
      @NonNull MaterialTextView titleText,
      @NonNull MaterialButton actionButton,
      @NonNull LinearProgressIndicator progressIndicator,
      @NonNull ProductItemBinding firstItem,
      @NonNull ProductItemBinding secondItem) {
    this.card = card;
    this.root = root;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.progressIndicator = progressIndicator;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
  }

@Override
public CoordinatorLayout getRoot() {
return root;
}
}
