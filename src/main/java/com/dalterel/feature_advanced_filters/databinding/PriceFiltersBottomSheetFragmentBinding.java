/*
 * Resolves the price bottom sheet's views from an inflated LinearLayout root and groups the
 * included header and footer into their own holder objects. bind first finds the two container
 * views and then searches inside each one for its children, so ids such as title or clearButton
 * match only within the header. Header and Footer have package-private constructors, so callers
 * outside this package get them only through bind.
 */
package com.dalterel.feature_advanced_filters.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.RangeSlider;
import com.dalterel.lystapp.R;

/**
 * The price filters bottom sheet (layout price_filters_bottom_sheet_fragment): the sheet header
 * (back, title, counter, clear), the price range slider and its text, and the footer buttons.
 */
public final class PriceFiltersBottomSheetFragmentBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final Header priceFilterHeader;
  @NonNull public final TextView priceRangeText;
  @NonNull public final RangeSlider priceRangeSlider;
  @NonNull public final Footer priceFilterFooter;

  private PriceFiltersBottomSheetFragmentBinding(@NonNull LinearLayout rootView, @NonNull Header priceFilterHeader,
      @NonNull TextView priceRangeText, @NonNull RangeSlider priceRangeSlider, @NonNull Footer priceFilterFooter) {
    this.rootView = rootView;
    this.priceFilterHeader = priceFilterHeader;
    this.priceRangeText = priceRangeText;
    this.priceRangeSlider = priceRangeSlider;
    this.priceFilterFooter = priceFilterFooter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Binds the views under an inflated price_filters_bottom_sheet_fragment root; a missing one fails with its id's name. */
  @NonNull
  public static PriceFiltersBottomSheetFragmentBinding bind(@NonNull View rootView) {
    // The containers are found before any child, so an absent header or footer is reported ahead
    // of a missing child or a missing range view.
    View headerView = required(rootView, R.id.priceFilterHeader);
    View footerView = required(rootView, R.id.priceFilterFooter);
    return new PriceFiltersBottomSheetFragmentBinding((LinearLayout) rootView,
        new Header(headerView, required(headerView, R.id.toolbar), required(headerView, R.id.title),
            required(headerView, R.id.headerCounter), required(headerView, R.id.clearButton)),
        required(rootView, R.id.priceRangeText), required(rootView, R.id.priceRangeSlider),
        new Footer(footerView, required(footerView, R.id.btCtaMainCta), required(footerView, R.id.btCtaSecondaryCta)));
  }

  /**
   * rootView here is whichever view is being searched, either the sheet root or a container. The
   * cast to the declared field type happens at each call in bind.
   */
  private static <T extends View> T required(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  /** The sheet header. */
  public static final class Header {
    /**
     * The container that the four children were found under.
     */
    @NonNull public final View root;
    @NonNull public final View toolbar;
    @NonNull public final TextView title;
    @NonNull public final TextView headerCounter;
    @NonNull public final TextView clearButton;

    Header(@NonNull View root, @NonNull View toolbar, @NonNull TextView title, @NonNull TextView headerCounter,
        @NonNull TextView clearButton) {
      this.root = root;
      this.toolbar = toolbar;
      this.title = title;
      this.headerCounter = headerCounter;
      this.clearButton = clearButton;
    }
  }

  /** The sheet's call-to-action footer. */
  public static final class Footer {
    @NonNull public final View root;
    @NonNull public final TextView btCtaMainCta;
    @NonNull public final TextView btCtaSecondaryCta;

    Footer(@NonNull View root, @NonNull TextView btCtaMainCta, @NonNull TextView btCtaSecondaryCta) {
      this.root = root;
      this.btCtaMainCta = btCtaMainCta;
      this.btCtaSecondaryCta = btCtaSecondaryCta;
    }
  }
}
