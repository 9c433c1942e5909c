/*
 * Binds the payment method screen. bind casts the root to FrameLayout, and the private constructor
 * looks up each of the 19 view fields with one search of the whole tree. No container is searched
 * on its own, so every id is resolved against the entire layout.
 */
package com.dalterel.native_checkout.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.dalterel.design.form.LystEditText;
import com.dalterel.lystapp.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.stripe.android.view.CardMultilineWidget;

/**
 * The payment method screen (layout fragment_payment_method): toolbar, the payment options, the
 * details of the card already on the order, the card form with the accepted brands, the save button
 * and the two loaders.
 */
public final class FragmentPaymentMethodBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final MaterialToolbar paymentMethodToolbar;
  @NonNull public final RecyclerView paymentMethodsRecycler;
  @NonNull public final View paymentMethodDetailsContainer;
  @NonNull public final ImageView paymentMethodDetailsContainerCardBrand;
  /**
   * These three sit with the saved card's details but are searched from the whole root like the
   * rest. If the layout has more than one view with any of these ids, the first one met in the
   * depth-first tree walk is the one bound here.
   */
  @NonNull public final TextView titleText;
  @NonNull public final TextView subtitleText;
  @NonNull public final TextView priceText;
  @NonNull public final View paymentMethodDetailsContainerChangeButton;
  @NonNull public final View paymentMethodFormContainer;
  /**
   * There are five separate image views for the accepted card brands, numbered 1 to 5 in field
   * order. They are not held in a list, so another brand needs its own field and lookup.
   */
  @NonNull public final ImageView paymentMethodCardBrand1;
  @NonNull public final ImageView paymentMethodCardBrand2;
  @NonNull public final ImageView paymentMethodCardBrand3;
  @NonNull public final ImageView paymentMethodCardBrand4;
  @NonNull public final ImageView paymentMethodCardBrand5;
  /**
   * This is the Stripe multiline card entry widget; the cardholder name is entered in a separate
   * field, paymentMethodNameOnCardEditText.
   */
  @NonNull public final CardMultilineWidget paymentMethodCardMultilineWidget;
  @NonNull public final LystEditText paymentMethodNameOnCardEditText;
  @NonNull public final MaterialButton paymentMethodSaveCta;
  @NonNull public final View paymentMethodDefaultLoading;
  @NonNull public final View paymentMethodFullscreenLoadingView;

  /**
   * Each assignment is a generic findViewById stored into a typed field. A view whose type differs
   * from its field therefore fails with ClassCastException while the binding is built, not when
   * the field is first used.
   */
  private FragmentPaymentMethodBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    this.paymentMethodToolbar = rootView.findViewById(R.id.paymentMethodToolbar);
    this.paymentMethodsRecycler = rootView.findViewById(R.id.paymentMethodsRecycler);
    this.paymentMethodDetailsContainer = rootView.findViewById(R.id.paymentMethodDetailsContainer);
    this.paymentMethodDetailsContainerCardBrand = rootView.findViewById(R.id.paymentMethodDetailsContainerCardBrand);
    this.titleText = rootView.findViewById(R.id.titleText);
    this.subtitleText = rootView.findViewById(R.id.subtitleText);
    this.priceText = rootView.findViewById(R.id.priceText);
    this.paymentMethodDetailsContainerChangeButton = rootView.findViewById(R.id.paymentMethodDetailsContainerChangeButton);
    this.paymentMethodFormContainer = rootView.findViewById(R.id.paymentMethodFormContainer);
    this.paymentMethodCardBrand1 = rootView.findViewById(R.id.paymentMethodCardBrand1);
    this.paymentMethodCardBrand2 = rootView.findViewById(R.id.paymentMethodCardBrand2);
    this.paymentMethodCardBrand3 = rootView.findViewById(R.id.paymentMethodCardBrand3);
    this.paymentMethodCardBrand4 = rootView.findViewById(R.id.paymentMethodCardBrand4);
    this.paymentMethodCardBrand5 = rootView.findViewById(R.id.paymentMethodCardBrand5);
    this.paymentMethodCardMultilineWidget = rootView.findViewById(R.id.paymentMethodCardMultilineWidget);
    this.paymentMethodNameOnCardEditText = rootView.findViewById(R.id.paymentMethodNameOnCardEditText);
    this.paymentMethodSaveCta = rootView.findViewById(R.id.paymentMethodSaveCta);
    this.paymentMethodDefaultLoading = rootView.findViewById(R.id.paymentMethodDefaultLoading);
    this.paymentMethodFullscreenLoadingView = rootView.findViewById(R.id.paymentMethodFullscreenLoadingView);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentMethodBinding bind(@NonNull View rootView) {
    // This is the only way to build the binding; the root must be a FrameLayout.
    return new FragmentPaymentMethodBinding((FrameLayout) rootView);
  }
}
