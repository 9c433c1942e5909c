/*
 * Binds the account screen's layout to typed fields. bind finds each required view under the given
 * root, and required throws on the first missing id. The private constructor stores the views, so
 * instances only come from bind. The root must be a ScrollView, or the cast in bind throws
 * ClassCastException. Callers take the whole screen from getRoot and read the six item rows, the
 * sign-out button and the version views from the public fields.
 */
package com.dalterel.account.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.dalterel.account.accountSingleItemView.AccountSingleLineItemView;
import com.dalterel.lystapp.R;

/**
 * The account screen (layout fragment_account_main): its rows, the sign-out button and the app's
 * version.
 */
public final class FragmentAccountMainBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot, which the ViewBinding interface
   * requires.
   */
  @NonNull private final ScrollView rootView;
  @NonNull public final AccountSingleLineItemView accountContainerGenderSelection;
  @NonNull public final AccountSingleLineItemView accountContainerCountrySelection;
  @NonNull public final AccountSingleLineItemView accountContainerMarketingPreferences;
  @NonNull public final AccountSingleLineItemView accountContainerOrderHistory;
  @NonNull public final AccountSingleLineItemView accountContainerLegalInfo;
  @NonNull public final AccountSingleLineItemView accountContainerHelpAndFaq;
  @NonNull public final MaterialButton accountButtonSingOut;
  @NonNull public final LinearLayout accountVersionNumberContainer;
  @NonNull public final MaterialTextView accountTextVersion;

  private FragmentAccountMainBinding(@NonNull ScrollView rootView, @NonNull AccountSingleLineItemView accountContainerGenderSelection,
      @NonNull AccountSingleLineItemView accountContainerCountrySelection, @NonNull AccountSingleLineItemView accountContainerMarketingPreferences,
      @NonNull AccountSingleLineItemView accountContainerOrderHistory, @NonNull AccountSingleLineItemView accountContainerLegalInfo,
      @NonNull AccountSingleLineItemView accountContainerHelpAndFaq, @NonNull MaterialButton accountButtonSingOut,
      @NonNull LinearLayout accountVersionNumberContainer, @NonNull MaterialTextView accountTextVersion) {
    this.rootView = rootView;
    this.accountContainerGenderSelection = accountContainerGenderSelection;
    this.accountContainerCountrySelection = accountContainerCountrySelection;
    this.accountContainerMarketingPreferences = accountContainerMarketingPreferences;
    this.accountContainerOrderHistory = accountContainerOrderHistory;
    this.accountContainerLegalInfo = accountContainerLegalInfo;
    this.accountContainerHelpAndFaq = accountContainerHelpAndFaq;
    this.accountButtonSingOut = accountButtonSingOut;
    this.accountVersionNumberContainer = accountVersionNumberContainer;
    this.accountTextVersion = accountTextVersion;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /** Binds the views under an inflated fragment_account_main root; a missing one fails with its id's name. */
  @NonNull
  public static FragmentAccountMainBinding bind(@NonNull View rootView) {
    // The arguments follow the constructor's order. required infers each view's type from the
    // parameter it fills, so a view of another class under one of these ids fails here with
    // ClassCastException, not inside required.
    return new FragmentAccountMainBinding((ScrollView) rootView,
        required(rootView, R.id.accountContainerGenderSelection),
        required(rootView, R.id.accountContainerCountrySelection),
        required(rootView, R.id.accountContainerMarketingPreferences),
        required(rootView, R.id.accountContainerOrderHistory),
        required(rootView, R.id.accountContainerLegalInfo),
        required(rootView, R.id.accountContainerHelpAndFaq),
        required(rootView, R.id.accountButtonSingOut),
        required(rootView, R.id.accountVersionNumberContainer),
        required(rootView, R.id.accountTextVersion));
  }

  /**
   * findChildViewById searches the views below the root, not the root itself, and returns null
   * when nothing there has the id.
   */
  private static <T extends View> T required(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // getResourceName turns the numeric id into its full resource name for the message; for the
      // gender row, that name ends in id/accountContainerGenderSelection.
      String missingId = rootView.getResources().getResourceName(id);
      // Throwing here makes a layout that lacks any of the nine views fail when it is bound,
      // rather than later when a field is first used.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
