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
 * The categories v1 sheet (layout category_v1_filters_bottom_sheet_fragment): the header (breadcrumb
 * back, category title, title, counter, clear), the size empty state, the category list, and the
 * footer (cancel, apply). The fragment and its state collector name the header, list and footer
 * differently ({@code categoryFilterHeader}/{@code header}, {@code categoryFilterList}/{@code
 * categoryList}, {@code categoryFilterFooter}/{@code items}); both names hold the same views.
 */
public final class CategoryV1FiltersBottomSheetFragmentBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final Header categoryFilterHeader;
  @NonNull public final Header header;
  @NonNull public final TextView sizeFilterEmptyStateLabel;
  @NonNull public final RecyclerView categoryFilterList;
  @NonNull public final RecyclerView categoryList;
  @NonNull public final Footer categoryFilterFooter;
  @NonNull public final Footer items;

  private CategoryV1FiltersBottomSheetFragmentBinding(@NonNull LinearLayout rootView, @NonNull Header header,
      @NonNull TextView sizeFilterEmptyStateLabel, @NonNull RecyclerView categoryList, @NonNull Footer footer) {
    this.rootView = rootView;
    this.categoryFilterHeader = header;
    this.header = header;
    this.sizeFilterEmptyStateLabel = sizeFilterEmptyStateLabel;
    this.categoryFilterList = categoryList;
    this.categoryList = categoryList;
    this.categoryFilterFooter = footer;
    this.items = footer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Binds the views under an inflated category_v1_filters_bottom_sheet_fragment root; a missing one fails with its id's name. */
  @NonNull
  public static CategoryV1FiltersBottomSheetFragmentBinding bind(@NonNull View rootView) {
    View headerView = required(rootView, R.id.categoryFilterHeader);
    View footerView = required(rootView, R.id.categoryFilterFooter);
    View apply = required(footerView, R.id.footerApply);
    return new CategoryV1FiltersBottomSheetFragmentBinding((LinearLayout) rootView,
        new Header(headerView, required(headerView, R.id.headerBack), required(headerView, R.id.categoryTitle),
            required(headerView, R.id.headerTitle), required(headerView, R.id.headerCounter), required(headerView, R.id.headerClear)),
        required(rootView, R.id.sizeFilterEmptyStateLabel), required(rootView, R.id.categoryFilterList),
        new Footer(footerView, required(footerView, R.id.footerCancel), apply));
  }

  private static <T extends View> T required(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  /** The sheet header; the back control shows the breadcrumb path. */
  public static final class Header {
    @NonNull public final View root;
    @NonNull public final TextView headerBack;
    @NonNull public final TextView categoryTitle;
    @NonNull public final TextView headerTitle;
    @NonNull public final TextView headerCounter;
    @NonNull public final View headerClear;

    Header(@NonNull View root, @NonNull TextView headerBack, @NonNull TextView categoryTitle, @NonNull TextView headerTitle,
        @NonNull TextView headerCounter, @NonNull View headerClear) {
      this.root = root;
      this.headerBack = headerBack;
      this.categoryTitle = categoryTitle;
      this.headerTitle = headerTitle;
      this.headerCounter = headerCounter;
      this.headerClear = headerClear;
    }
  }

  /** The sheet footer; {@code content} is the apply button, enabled while items can be viewed. */
  public static final class Footer {
    @NonNull public final View root;
    @NonNull public final View footerCancel;
    @NonNull public final View footerApply;
    @NonNull public final View content;

    Footer(@NonNull View root, @NonNull View footerCancel, @NonNull View footerApply) {
      this.root = root;
      this.footerCancel = footerCancel;
      this.footerApply = footerApply;
      this.content = footerApply;
    }
  }
}
