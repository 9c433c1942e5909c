/*
 * Wraps one MaterialCardView given to the constructor and returns that same view as the
 * ViewBinding root.
 */
package binding;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class CardBinding implements ViewBinding {
  @NonNull public final MaterialCardView cardView;

  public CardBinding(@NonNull MaterialCardView cardView) {
    this.cardView = cardView;
  }

@Override
public MaterialCardView getRoot() {
return cardView;
}
}
