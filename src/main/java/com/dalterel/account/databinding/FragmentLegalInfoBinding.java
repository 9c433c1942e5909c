/*
 * Binds the legal info screen's eight rows. bind looks up each id in a fixed order, and the
 * private constructor receives them as a varargs array and assigns them by position. That order is
 * what connects the two methods: every element has the same type, so swapping two lookups would
 * give a row the wrong field without any error. The root must be a ScrollView.
 */
package com.dalterel.account.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalterel.account.accountSingleItemView.AccountSingleLineItemView;
import com.dalterel.lystapp.R;

/**
 * The legal info screen (layout fragment_legal_info): one row per entry.
 */
public final class FragmentLegalInfoBinding implements ViewBinding {
  @NonNull private final ScrollView rootView;
  @NonNull public final AccountSingleLineItemView legalInfoContainerTermsAndConditions;
  @NonNull public final AccountSingleLineItemView legalInfoContainerPrivacyPolicy;
  @NonNull public final AccountSingleLineItemView legalInfoContainerCookiePolicy;
  @NonNull public final AccountSingleLineItemView legalInfoContainerLicenses;
  @NonNull public final AccountSingleLineItemView legalInfoContainerRightsUnderCCPA;
  @NonNull public final AccountSingleLineItemView legalInfoContainerCookieSettings;
  @NonNull public final AccountSingleLineItemView legalInfoContainerBuyingFromIndividuals;
  @NonNull public final AccountSingleLineItemView legalInfoContainerProductRankingInformation;

  /**
   * rows must hold at least eight elements, because fewer throws ArrayIndexOutOfBoundsException;
   * any past index 7 are ignored. bind passes exactly eight.
   */
  private FragmentLegalInfoBinding(@NonNull ScrollView rootView, @NonNull AccountSingleLineItemView... rows) {
    this.rootView = rootView;
    // Index 0 is bind's first lookup, terms and conditions, and each following index matches the
    // next lookup.
    this.legalInfoContainerTermsAndConditions = rows[0];
    this.legalInfoContainerPrivacyPolicy = rows[1];
    this.legalInfoContainerCookiePolicy = rows[2];
    this.legalInfoContainerLicenses = rows[3];
    this.legalInfoContainerRightsUnderCCPA = rows[4];
    this.legalInfoContainerCookieSettings = rows[5];
    this.legalInfoContainerBuyingFromIndividuals = rows[6];
    this.legalInfoContainerProductRankingInformation = rows[7];
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /** Binds the views under an inflated fragment_legal_info root; a missing one fails with its id's name. */
  @NonNull
  public static FragmentLegalInfoBinding bind(@NonNull View rootView) {
    return new FragmentLegalInfoBinding((ScrollView) rootView,
        required(rootView, R.id.legalInfoContainerTermsAndConditions),
        required(rootView, R.id.legalInfoContainerPrivacyPolicy),
        required(rootView, R.id.legalInfoContainerCookiePolicy),
        required(rootView, R.id.legalInfoContainerLicenses),
        required(rootView, R.id.legalInfoContainerRightsUnderCCPA),
        required(rootView, R.id.legalInfoContainerCookieSettings),
        required(rootView, R.id.legalInfoContainerBuyingFromIndividuals),
        required(rootView, R.id.legalInfoContainerProductRankingInformation));
  }

  /**
   * All eight rows share one class, so the type is fixed here rather than generic. A view of
   * another class under one of these ids fails with ClassCastException on the assignment below.
   */
  private static AccountSingleLineItemView required(View rootView, int id) {
    AccountSingleLineItemView view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // The message carries the full resource name of the missing row's id.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
