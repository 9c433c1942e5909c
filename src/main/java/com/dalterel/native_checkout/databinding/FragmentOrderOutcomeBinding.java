/*
 * Binds the order outcome screen. Only bind creates it, and the private constructor does every
 * lookup itself, grouping views into nested holders. Each holder searches within its own
 * container, except HelpSection, which is given the whole root. The shipping, billing and payment
 * sections are each bound through one OrderOutcomeItemBinding.bind call on their container.
 */
package com.dalterel.native_checkout.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import app.binding2.OrderOutcomeItemBinding;
import com.dalterel.lystapp.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * The order outcome screen (layout fragment_order_outcome): the outcome's header, the product's
 * card, the shipping, billing and payment sections, the costs, the help links, the continue button
 * and the loader.
 */
public final class FragmentOrderOutcomeBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final MaterialToolbar toolbar;
  @NonNull public final View orderOutcomeSectionsContainer;
  @NonNull public final View orderOutcomeDefaultLoadingIndicator;
  @NonNull public final View orderOutcomeDividerAfterProductCard;
  @NonNull public final Header header;
  @NonNull public final ProductCard productCard;
  /**
   * The item fields are named by number, not by what they hold: thirdItem is the shipping address
   * section, firstItem the billing address section and secondItem the payment info section, as the
   * constructor binds them.
   */
  @NonNull public final OrderOutcomeItemBinding thirdItem;
  @NonNull public final OrderOutcomeItemBinding firstItem;
  @NonNull public final OrderOutcomeItemBinding secondItem;
  @NonNull public final CostSection costSection;
  @NonNull public final HelpSection helpSection;
  @NonNull public final View submitButton;

  private FragmentOrderOutcomeBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    toolbar = rootView.findViewById(R.id.toolbar);
    orderOutcomeSectionsContainer = rootView.findViewById(R.id.orderOutcomeSectionsContainer);
    orderOutcomeDefaultLoadingIndicator = rootView.findViewById(R.id.orderOutcomeDefaultLoadingIndicator);
    orderOutcomeDividerAfterProductCard = rootView.findViewById(R.id.orderOutcomeDividerAfterProductCard);
    // Header, ProductCard and CostSection each take their container view. If a container id is
    // missing, null is passed here and the holder's first findViewById throws
    // NullPointerException.
    header = new Header(rootView.findViewById(R.id.orderOutcomeHeader));
    productCard = new ProductCard(rootView.findViewById(R.id.orderOutcomeProductCard));
    thirdItem = OrderOutcomeItemBinding.bind(rootView.findViewById(R.id.orderOutcomeShippingAddressSection));
    firstItem = OrderOutcomeItemBinding.bind(rootView.findViewById(R.id.orderOutcomeBillingAddressSection));
    secondItem = OrderOutcomeItemBinding.bind(rootView.findViewById(R.id.orderOutcomePaymentInfoSection));
    costSection = new CostSection(rootView.findViewById(R.id.orderOutcomeCostSection));
    // HelpSection searches from the screen's root, so its two links are found wherever they sit in
    // the layout rather than inside a container of their own.
    helpSection = new HelpSection(rootView);
    submitButton = rootView.findViewById(R.id.orderOutcomeSubmitButton);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderOutcomeBinding bind(@NonNull View rootView) {
    // The root must be a FrameLayout; any other type fails the cast with ClassCastException.
    return new FragmentOrderOutcomeBinding((FrameLayout) rootView);
  }

  /** The outcome's title, its description and the order number. */
  public static final class Header {
    @NonNull public final View resultTitleText;
    @NonNull public final View descriptionText;
    @NonNull public final View numberText;

    /**
     * Header keeps no root and is not a ViewBinding; it only holds the three views found inside
     * the header container.
     */
    Header(@NonNull View root) {
      resultTitleText = root.findViewById(R.id.orderOutcomeResultTitle);
      descriptionText = root.findViewById(R.id.orderOutcomeDescription);
      numberText = root.findViewById(R.id.orderOutcomeNumber);
    }
  }

  /** The bought product: its image, designer, description, size and retailer. */
  public static final class ProductCard implements ViewBinding {
    @NonNull private final View root;
    @NonNull public final ImageView productImageView;
    @NonNull public final TextView designerName;
    @NonNull public final TextView productDescription;
    @NonNull public final TextView productSize;
    @NonNull public final TextView retailerName;

    /**
     * Reuses the shared card ids under product names: icon is the image, titleText the designer,
     * subtitleText the description, priceText the size and badgeText the retailer. Searching
     * within root keeps these generic ids from matching views with the same id elsewhere on the
     * screen.
     */
    ProductCard(@NonNull View root) {
      this.root = root;
      productImageView = root.findViewById(R.id.icon);
      designerName = root.findViewById(R.id.titleText);
      productDescription = root.findViewById(R.id.subtitleText);
      productSize = root.findViewById(R.id.priceText);
      retailerName = root.findViewById(R.id.badgeText);
    }

    @Override
    @NonNull
    public View getRoot() {
      return root;
    }
  }

  /** The order's costs. */
  public static final class CostSection implements ViewBinding {
    @NonNull private final View root;
    @NonNull public final TextView subtotalValue;
    @NonNull public final TextView shippingValue;
    @NonNull public final TextView dutiesAndTaxValue;
    @NonNull public final TextView totalValue;

    CostSection(@NonNull View root) {
      this.root = root;
      subtotalValue = root.findViewById(R.id.subtotalValue);
      shippingValue = root.findViewById(R.id.shippingValue);
      dutiesAndTaxValue = root.findViewById(R.id.dutiesAndTaxValue);
      totalValue = root.findViewById(R.id.totalValue);
    }

    @Override
    @NonNull
    public View getRoot() {
      return root;
    }
  }

  /** The help centre's links. */
  public static final class HelpSection {
    @NonNull public final View helpAndSupportText;
    @NonNull public final View contactUsText;

    /**
     * Like Header, it keeps no root view; the root passed here is the whole screen.
     */
    HelpSection(@NonNull View root) {
      helpAndSupportText = root.findViewById(R.id.orderOutcomeHelpAndSupport);
      contactUsText = root.findViewById(R.id.orderOutcomeContactUs);
    }
  }
}
