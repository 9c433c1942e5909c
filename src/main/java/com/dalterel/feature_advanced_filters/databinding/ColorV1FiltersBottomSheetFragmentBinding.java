/*
 * Binds the colour sheet: a header group, a toolbar holder, the colour RecyclerView and a
 * call-to-action group. bind finds the header and cta roots under the sheet root, looks up their
 * children inside them, and builds Header, Toolbar and Cta. If any view is not found, required
 * throws, so a returned binding has every field set. Header and Toolbar are both built over the
 * same header view.
 */
package com.dalterel.feature_advanced_filters.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalterel.lystapp.R;

/**
 * The colour sheet of the new filter UI (layout color_v1_filters_bottom_sheet_fragment): the header
 * (title, counter, clear button, which is also the toolbar's action), the grid of colours and the
 * call-to-action buttons.
 */
public final class ColorV1FiltersBottomSheetFragmentBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final Header header;
  @NonNull public final Toolbar toolbar;
  @NonNull public final RecyclerView colorValueList;
  @NonNull public final Cta cta;

  private ColorV1FiltersBottomSheetFragmentBinding(@NonNull LinearLayout rootView, @NonNull Header header,
      @NonNull Toolbar toolbar, @NonNull RecyclerView colorValueList, @NonNull Cta cta) {
    this.rootView = rootView;
    this.header = header;
    this.toolbar = toolbar;
    this.colorValueList = colorValueList;
    this.cta = cta;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Binds the views under an inflated color_v1_filters_bottom_sheet_fragment root; a missing one fails with its id's name. */
  @NonNull
  public static ColorV1FiltersBottomSheetFragmentBinding bind(@NonNull View rootView) {
    // Lookup order decides the reported id: header, cta, button, title, headerCounter,
    // colorValueList, btCtaMainCta, btCtaSecondaryCta.
    View headerView = required(rootView, R.id.header);
    View ctaView = required(rootView, R.id.cta);
    // Looked up once and shared, so Header.button and Toolbar.toolbar are the same view. A
    // listener or state set through one shows through the other.
    View clear = required(headerView, R.id.button);
    return new ColorV1FiltersBottomSheetFragmentBinding((LinearLayout) rootView,
        new Header(headerView, required(headerView, R.id.title), required(headerView, R.id.headerCounter), clear),
        new Toolbar(headerView, clear), required(rootView, R.id.colorValueList),
        new Cta(ctaView, required(ctaView, R.id.btCtaMainCta), required(ctaView, R.id.btCtaSecondaryCta)));
  }

  /**
   * T follows from the argument it feeds, so title and headerCounter must be TextViews or the call
   * site throws ClassCastException.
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
    @NonNull public final View root;
    @NonNull public final TextView title;
    @NonNull public final TextView headerCounter;
    @NonNull public final View button;

    Header(@NonNull View root, @NonNull TextView title, @NonNull TextView headerCounter, @NonNull View button) {
      this.root = root;
      this.title = title;
      this.headerCounter = headerCounter;
      this.button = button;
    }
  }

  /** The header as a toolbar: its action is the clear button. */
  public static final class Toolbar {
    @NonNull public final View root;
    @NonNull public final View toolbar;

    Toolbar(@NonNull View root, @NonNull View toolbar) {
      this.root = root;
      this.toolbar = toolbar;
    }
  }

  /** The call-to-action buttons. */
  public static final class Cta {
    @NonNull public final View root;
    @NonNull public final View btCtaMainCta;
    @NonNull public final View btCtaSecondaryCta;

    Cta(@NonNull View root, @NonNull View btCtaMainCta, @NonNull View btCtaSecondaryCta) {
      this.root = root;
      this.btCtaMainCta = btCtaMainCta;
      this.btCtaSecondaryCta = btCtaSecondaryCta;
    }
  }
}
