/*
 * Binds the payment screen's result list, overlay container and overlay order-id text, and can
 * inflate the layout itself. inflate always inflates without attaching, adds the root to parent
 * only when asked, and then passes the root to bind. bind finds the three views in order inside a
 * labelled block and breaks out at the first one missing.
 */
package com.dalterel.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.dalterel.lystapp.R;

/**
 * The payment result screen (layout fragment_checkout_payment): the result list under an overlay that shows the order id until the list is built.
 */
public final class FragmentCheckoutPaymentBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final RecyclerView paymentSuccessRecyclerView;
  @NonNull public final FrameLayout paymentOverlayContainer;
  @NonNull public final TextView overlayOderIdTextView;

  public FragmentCheckoutPaymentBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView paymentSuccessRecyclerView, @NonNull FrameLayout paymentOverlayContainer, @NonNull TextView overlayOderIdTextView) {
    this.rootView = rootView;
    this.paymentSuccessRecyclerView = paymentSuccessRecyclerView;
    this.paymentOverlayContainer = paymentOverlayContainer;
    this.overlayOderIdTextView = overlayOderIdTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root and not the parent, which
    // bind needs to cast to FrameLayout; attaching is then done by addView.
    View root = inflater.inflate(R.layout.fragment_checkout_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutPaymentBinding bind(@NonNull View rootView) {
    int missingId;
    // missingId holds the id being tried, and a break leaves it set to that id, so the code after
    // the block reports the first view not found.
    missingId_check: {
      missingId = R.id.paymentSuccessRecyclerView;
      RecyclerView paymentSuccessRecyclerView = rootView.findViewById(missingId);
      if (paymentSuccessRecyclerView == null) {
        break missingId_check;
      }
      missingId = R.id.paymentOverlayContainer;
      FrameLayout paymentOverlayContainer = rootView.findViewById(missingId);
      if (paymentOverlayContainer == null) {
        break missingId_check;
      }
      missingId = R.id.overlayOderIdTextView;
      TextView overlayOderIdTextView = rootView.findViewById(missingId);
      if (overlayOderIdTextView == null) {
        break missingId_check;
      }
      return new FragmentCheckoutPaymentBinding((FrameLayout) rootView, paymentSuccessRecyclerView, paymentOverlayContainer, overlayOderIdTextView);
    }
    String missingName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: " + missingName);
  }
}
