/*
 * Binds the review order screen and refuses a layout that lacks any of its seven required views.
 * bind checks each id in a fixed order inside a labelled block. The cost section is wrapped in its
 * own ReviewOrderCostSectionBinding as soon as its container is found, and the public constructor
 * only stores what it is given.
 */
package com.dalterel.native_checkout.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.dalterel.lystapp.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * The review order screen (layout fragment_review_order_details): toolbar, the sections list, the
 * cost block, both call-to-action buttons and the two loaders.
 */
public final class FragmentReviewOrderDetailsBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final MaterialToolbar reviewOrderDetailsToolbar;
  @NonNull public final RecyclerView sectionsRecyclerView;
  /**
   * The cost block is held as its nested binding, built in bind from the reviewOrderCostSection
   * container rather than stored as a bare view.
   */
  @NonNull public final ReviewOrderCostSectionBinding reviewOrderCostSection;
  @NonNull public final MaterialButton reviewOrderContinueCta;
  @NonNull public final FrameLayout reviewOrderBuyWithGooglePayCta;
  @NonNull public final View reviewOrderDefaultLoading;
  @NonNull public final View reviewOrderFullscreenLoadingView;

  public FragmentReviewOrderDetailsBinding(@NonNull FrameLayout rootView, @NonNull MaterialToolbar reviewOrderDetailsToolbar, @NonNull RecyclerView sectionsRecyclerView, @NonNull ReviewOrderCostSectionBinding reviewOrderCostSection, @NonNull MaterialButton reviewOrderContinueCta, @NonNull FrameLayout reviewOrderBuyWithGooglePayCta, @NonNull View reviewOrderDefaultLoading, @NonNull View reviewOrderFullscreenLoadingView) {
    this.rootView = rootView;
    this.reviewOrderDetailsToolbar = reviewOrderDetailsToolbar;
    this.sectionsRecyclerView = sectionsRecyclerView;
    this.reviewOrderCostSection = reviewOrderCostSection;
    this.reviewOrderContinueCta = reviewOrderContinueCta;
    this.reviewOrderBuyWithGooglePayCta = reviewOrderBuyWithGooglePayCta;
    this.reviewOrderDefaultLoading = reviewOrderDefaultLoading;
    this.reviewOrderFullscreenLoadingView = reviewOrderFullscreenLoadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewOrderDetailsBinding bind(@NonNull View rootView) {
    // missingId is set before each lookup so that any break leaves it naming the view that failed.
    // The order is toolbar, sections list, cost section, continue button, pay button, default
    // loader, then full-screen loader. For example, if every view except
    // reviewOrderBuyWithGooglePayCta is present, the first four checks pass, missingId is that id
    // at the break, and the exception message names it.
    int missingId;
    missingId_check: {
      missingId = R.id.reviewOrderDetailsToolbar;
      MaterialToolbar reviewOrderDetailsToolbar = rootView.findViewById(missingId);
      if (reviewOrderDetailsToolbar == null) {
        break missingId_check;
      }
      missingId = R.id.sectionsRecyclerView;
      RecyclerView sectionsRecyclerView = rootView.findViewById(missingId);
      if (sectionsRecyclerView == null) {
        break missingId_check;
      }
      missingId = R.id.reviewOrderCostSection;
      View reviewOrderCostSection = rootView.findViewById(missingId);
      if (reviewOrderCostSection == null) {
        break missingId_check;
      }
      // The cost section is bound straight after its container is found and before the continue
      // button is checked. Anything thrown inside ReviewOrderCostSectionBinding.bind therefore
      // surfaces ahead of a missing later view.
      ReviewOrderCostSectionBinding costSectionBinding = ReviewOrderCostSectionBinding.bind(reviewOrderCostSection);
      missingId = R.id.reviewOrderContinueCta;
      MaterialButton reviewOrderContinueCta = rootView.findViewById(missingId);
      if (reviewOrderContinueCta == null) {
        break missingId_check;
      }
      missingId = R.id.reviewOrderBuyWithGooglePayCta;
      FrameLayout reviewOrderBuyWithGooglePayCta = rootView.findViewById(missingId);
      if (reviewOrderBuyWithGooglePayCta == null) {
        break missingId_check;
      }
      missingId = R.id.reviewOrderDefaultLoading;
      View reviewOrderDefaultLoading = rootView.findViewById(missingId);
      if (reviewOrderDefaultLoading == null) {
        break missingId_check;
      }
      missingId = R.id.reviewOrderFullscreenLoadingView;
      View reviewOrderFullscreenLoadingView = rootView.findViewById(missingId);
      if (reviewOrderFullscreenLoadingView == null) {
        break missingId_check;
      }
      // The root is cast only here, after every check. A root that is not a FrameLayout fails with
      // ClassCastException even when all seven views are present.
      return new FragmentReviewOrderDetailsBinding((FrameLayout) rootView, reviewOrderDetailsToolbar, sectionsRecyclerView, costSectionBinding, reviewOrderContinueCta, reviewOrderBuyWithGooglePayCta, reviewOrderDefaultLoading, reviewOrderFullscreenLoadingView);
    }
    // This is reached only through a break; getResourceName gives the full package:id/name form
    // used in the message.
    String missingName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: " + missingName);
  }
}
