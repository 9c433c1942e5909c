/*
 * Inflates a payment option row and binds its icon, name and tick icon under a ConstraintLayout
 * root. The constructor finds the three views with findViewById and does no null check, so each
 * field holds whatever that lookup returns.
 */
package com.dalterel.lystapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalterel.lystapp.R;

/**
 * A payment option's row (layout payment_option_item_view): its icon, its name and the tick that
 * shows it chosen.
 */
public final class PaymentOptionItemViewBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final ImageView paymentMethodOptionIcon;
  @NonNull public final TextView paymentMethodOptionName;
  @NonNull public final ImageView paymentMethodOptionTickIcon;

  private PaymentOptionItemViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.paymentMethodOptionIcon = rootView.findViewById(R.id.paymentMethodOptionIcon);
    this.paymentMethodOptionName = rootView.findViewById(R.id.paymentMethodOptionName);
    this.paymentMethodOptionTickIcon = rootView.findViewById(R.id.paymentMethodOptionTickIcon);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentOptionItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent only to supply layout parameters; addView attaches the row afterwards
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.payment_option_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root must be a ConstraintLayout; the constructor then looks up the three child views
    // under it.
    return new PaymentOptionItemViewBinding((ConstraintLayout) root);
  }
}
