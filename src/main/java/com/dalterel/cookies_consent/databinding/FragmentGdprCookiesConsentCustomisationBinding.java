/*
 * Binds the cookie customisation layout's views: the list container, the toolbar title, three
 * switches, the footer text and the save button. The switches are for site customisation,
 * performance and advertising. bind resolves all seven views under the given root in a fixed order
 * and returns a binding only when each one is found; otherwise it throws, so every public field of
 * a built binding is non-null. getRoot returns the root for the fragment to attach.
 */
package com.dalterel.cookies_consent.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import com.dalterel.lystapp.R;

/**
 * Holds the views of layout fragment_gdpr_cookies_consent_customisation: the title bar, the list of
 * the three cookie toggles, the footer text and the save button.
 */
public final class FragmentGdprCookiesConsentCustomisationBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final LinearLayout cookieConsentCustomisationListRoot;

  @NonNull public final MaterialToolbar cookieConsentTitle;

  /**
   * These three switches match, in the same order, the three flags that the customisation view
   * model passes to its save use case.
   */
  @NonNull public final SwitchMaterial cookieConsentCustomisationPreferenceSiteCustomisation;

  @NonNull public final SwitchMaterial cookieConsentCustomisationPreferencePerformance;

  @NonNull public final SwitchMaterial cookieConsentCustomisationPreferenceAdvertising;

  @NonNull public final MaterialTextView cookieConsentCustomisationFooter;

  @NonNull public final MaterialButton cookieConsentCustomisationSave;

  private FragmentGdprCookiesConsentCustomisationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cookieConsentCustomisationListRoot,
      @NonNull MaterialToolbar cookieConsentTitle,
      @NonNull SwitchMaterial cookieConsentCustomisationPreferenceSiteCustomisation,
      @NonNull SwitchMaterial cookieConsentCustomisationPreferencePerformance,
      @NonNull SwitchMaterial cookieConsentCustomisationPreferenceAdvertising,
      @NonNull MaterialTextView cookieConsentCustomisationFooter,
      @NonNull MaterialButton cookieConsentCustomisationSave) {
    this.rootView = rootView;
    this.cookieConsentCustomisationListRoot = cookieConsentCustomisationListRoot;
    this.cookieConsentTitle = cookieConsentTitle;
    this.cookieConsentCustomisationPreferenceSiteCustomisation = cookieConsentCustomisationPreferenceSiteCustomisation;
    this.cookieConsentCustomisationPreferencePerformance = cookieConsentCustomisationPreferencePerformance;
    this.cookieConsentCustomisationPreferenceAdvertising = cookieConsentCustomisationPreferenceAdvertising;
    this.cookieConsentCustomisationFooter = cookieConsentCustomisationFooter;
    this.cookieConsentCustomisationSave = cookieConsentCustomisationSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A missing view fails with its resource name.
   */
  @NonNull
  public static FragmentGdprCookiesConsentCustomisationBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was not
    // found. Lookups run list root, title, the three switches, footer, then save, and the first
    // null skips the rest.
    missingId: {
      id = R.id.cookieConsentCustomisationListRoot;
      // findChildViewById searches the views below rootView, not rootView itself, so every id here
      // must belong to a descendant.
      LinearLayout listRoot = ViewBindings.findChildViewById(rootView, id);
      if (listRoot == null) break missingId;
      id = R.id.cookieConsentTitle;
      MaterialToolbar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) break missingId;
      id = R.id.cookieConsentCustomisationPreferenceSiteCustomisation;
      SwitchMaterial siteCustomisation = ViewBindings.findChildViewById(rootView, id);
      if (siteCustomisation == null) break missingId;
      id = R.id.cookieConsentCustomisationPreferencePerformance;
      SwitchMaterial performance = ViewBindings.findChildViewById(rootView, id);
      if (performance == null) break missingId;
      id = R.id.cookieConsentCustomisationPreferenceAdvertising;
      SwitchMaterial advertising = ViewBindings.findChildViewById(rootView, id);
      if (advertising == null) break missingId;
      id = R.id.cookieConsentCustomisationFooter;
      MaterialTextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) break missingId;
      id = R.id.cookieConsentCustomisationSave;
      MaterialButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) break missingId;
      // Reached only when all seven lookups found a view. The cast requires the inflated root to
      // be a LinearLayout; any other type throws ClassCastException.
      return new FragmentGdprCookiesConsentCustomisationBinding((LinearLayout) rootView, listRoot,
          title, siteCustomisation, performance, advertising, footer, save);
    }
    // getResourceName turns the int id into its full name, in the form package:id/entry, so the
    // message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
