/*
 * Wraps the email opt-in item's root view. No other child is bound, so bind only checks for null
 * and casts.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The email opt-in item of the onboarding marketing step (layout item_marketing_email). The root
 * is emailPushLayout.
 */
public final class ItemMarketingEmailBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final ConstraintLayout emailPushLayout;

  private ItemMarketingEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emailPushLayout) {
    this.rootView = rootView;
    this.emailPushLayout = emailPushLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketingEmailBinding bind(@NonNull View rootView) {
    // A Java caller can still pass null despite the annotation; such a call is rejected with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root and emailPushLayout are the same view; a root that is not a ConstraintLayout throws
    // ClassCastException.
    ConstraintLayout emailPushLayout = (ConstraintLayout) rootView;
    return new ItemMarketingEmailBinding((ConstraintLayout) rootView, emailPushLayout);
  }
}
