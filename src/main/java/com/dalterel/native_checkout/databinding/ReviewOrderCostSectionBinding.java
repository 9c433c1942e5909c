/*
 * Binds the review order cost layout, whose five child views are all TextViews despite names such
 * as imageView and actionView. Unlike the other bindings here, its constructor is public, so
 * callers can also assemble one from views they already hold.
 */
package com.dalterel.native_checkout.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.dalterel.lystapp.R;

/**
 * The review order cost block (layout review_order_cost_section): subtotal, shipping with its
 * estimated label, duty and tax, and total.
 */
public final class ReviewOrderCostSectionBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView imageView;
  @NonNull public final TextView contentView;
  @NonNull public final TextView reviewOrderCostSectionEstimatedShippingLabel;
  @NonNull public final TextView priceText;
  @NonNull public final TextView actionView;

  public ReviewOrderCostSectionBinding(@NonNull LinearLayout rootView, @NonNull TextView imageView, @NonNull TextView contentView, @NonNull TextView reviewOrderCostSectionEstimatedShippingLabel, @NonNull TextView priceText, @NonNull TextView actionView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.contentView = contentView;
    this.reviewOrderCostSectionEstimatedShippingLabel = reviewOrderCostSectionEstimatedShippingLabel;
    this.priceText = priceText;
    this.actionView = actionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewOrderCostSectionBinding bind(@NonNull View rootView) {
    // Holds the id being checked; when a lookup fails, the labelled block is left with break, and
    // missingId still names the view that was not found.
    int missingId;
    missingId_check: {
      // Checks run in a fixed order and stop at the first miss: if contentView and priceText were
      // both absent, the error would name contentView only.
      missingId = R.id.imageView;
      TextView imageView = rootView.findViewById(missingId);
      if (imageView == null) {
        break missingId_check;
      }
      missingId = R.id.contentView;
      TextView contentView = rootView.findViewById(missingId);
      if (contentView == null) {
        break missingId_check;
      }
      missingId = R.id.reviewOrderCostSectionEstimatedShippingLabel;
      TextView estimatedShippingLabel = rootView.findViewById(missingId);
      if (estimatedShippingLabel == null) {
        break missingId_check;
      }
      missingId = R.id.priceText;
      TextView priceText = rootView.findViewById(missingId);
      if (priceText == null) {
        break missingId_check;
      }
      missingId = R.id.actionView;
      TextView actionView = rootView.findViewById(missingId);
      if (actionView == null) {
        break missingId_check;
      }
      // The root is cast to LinearLayout only after all five lookups succeed, so a missing child
      // is reported before a wrong root type.
      return new ReviewOrderCostSectionBinding((LinearLayout) rootView, imageView, contentView, estimatedShippingLabel, priceText, actionView);
    }
    // Reached only through a break; the id is turned into its resource name so the exception
    // message names the view rather than a number.
    String missingName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: " + missingName);
  }
}
