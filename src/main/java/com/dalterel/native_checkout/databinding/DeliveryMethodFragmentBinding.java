/*
 * Keeps direct references to the delivery method screen's views, so the screen's code reads them
 * as fields instead of searching the view tree each time. bind is the way in: it casts the given
 * root to FrameLayout, builds the nested product card binding from the card's own children, and
 * finds the remaining views from the root. It then hands everything to the constructor, which only
 * stores what it is given.
 */
package com.dalterel.native_checkout.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.dalterel.lystapp.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import ui.binding.SummaryBinding;

/**
 * The delivery method screen (layout delivery_method_fragment): toolbar, the product's card, the
 * delivery methods, the duties text, the continue button and the two loaders.
 */
public final class DeliveryMethodFragmentBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final MaterialToolbar deliveryMethodToolbar;
  /**
   * The product card is a SummaryBinding over the productCard container, holding its icon, title,
   * subtitle, price and badge views.
   */
  @NonNull public final SummaryBinding productCard;
  @NonNull public final RecyclerView deliveryMethodsRecycler;
  @NonNull public final TextView deliveryMethodDutiesAndTaxDescription;
  @NonNull public final MaterialButton deliveryMethodContinueCta;
  @NonNull public final View deliveryMethodDefaultLoading;
  @NonNull public final View deliveryMethodFullscreenLoadingView;

  public DeliveryMethodFragmentBinding(@NonNull FrameLayout rootView, @NonNull MaterialToolbar deliveryMethodToolbar, @NonNull SummaryBinding productCard, @NonNull RecyclerView deliveryMethodsRecycler, @NonNull TextView deliveryMethodDutiesAndTaxDescription, @NonNull MaterialButton deliveryMethodContinueCta, @NonNull View deliveryMethodDefaultLoading, @NonNull View deliveryMethodFullscreenLoadingView) {
    this.rootView = rootView;
    this.deliveryMethodToolbar = deliveryMethodToolbar;
    this.productCard = productCard;
    this.deliveryMethodsRecycler = deliveryMethodsRecycler;
    this.deliveryMethodDutiesAndTaxDescription = deliveryMethodDutiesAndTaxDescription;
    this.deliveryMethodContinueCta = deliveryMethodContinueCta;
    this.deliveryMethodDefaultLoading = deliveryMethodDefaultLoading;
    this.deliveryMethodFullscreenLoadingView = deliveryMethodFullscreenLoadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryMethodFragmentBinding bind(@NonNull View rootView) {
    // The card is looked up first because its children are then searched within it rather than
    // from the root, so the generic ids titleText, priceText and the rest resolve to the card's
    // own views. If productCard is absent, card is null and the next lookup throws
    // NullPointerException.
    ConstraintLayout card = rootView.findViewById(R.id.productCard);
    SummaryBinding productCard = new SummaryBinding(card, (AppCompatImageView) card.findViewById(R.id.icon),
        (MaterialTextView) card.findViewById(R.id.titleText), (MaterialTextView) card.findViewById(R.id.subtitleText),
        (MaterialTextView) card.findViewById(R.id.priceText), (MaterialTextView) card.findViewById(R.id.badgeText));
    // The cast requires the layout's root to be a FrameLayout, or it fails with
    // ClassCastException. The other six views are found from the root, in constructor argument
    // order.
    return new DeliveryMethodFragmentBinding((FrameLayout) rootView, rootView.findViewById(R.id.deliveryMethodToolbar), productCard,
        rootView.findViewById(R.id.deliveryMethodsRecycler), rootView.findViewById(R.id.deliveryMethodDutiesAndTaxDescription),
        rootView.findViewById(R.id.deliveryMethodContinueCta), rootView.findViewById(R.id.deliveryMethodDefaultLoading),
        rootView.findViewById(R.id.deliveryMethodFullscreenLoadingView));
  }
}
