/*
 * Binds the CCPA customisation sheet's five views: the toolbar, the do-not-sell and do-not-share
 * switches, the footer text and the save button. bind tries each id in that fixed order with
 * ViewBindings.findChildViewById, inside a labelled block that each failed lookup breaks out of.
 * The id variable then names the failed view for the NullPointerException thrown after the block.
 * The binding is built only when all five views are present.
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
 * Holds the views of layout fragment_ccpa_cookies_consent_customisation: the title bar, the
 * do-not-sell and do-not-share toggles, the footer text and the save button.
 */
public final class FragmentCcpaCookiesConsentCustomisationBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final MaterialToolbar garteNixCustomisationToolbar;

  @NonNull public final SwitchMaterial garteNixCustomisationDoNotSell;

  @NonNull public final SwitchMaterial garteNixCustomisationDoNotShare;

  @NonNull public final MaterialTextView garteNixCustomisationFooter;

  @NonNull public final MaterialButton garteNixCustomisationSave;

  private FragmentCcpaCookiesConsentCustomisationBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar garteNixCustomisationToolbar,
      @NonNull SwitchMaterial garteNixCustomisationDoNotSell,
      @NonNull SwitchMaterial garteNixCustomisationDoNotShare,
      @NonNull MaterialTextView garteNixCustomisationFooter,
      @NonNull MaterialButton garteNixCustomisationSave) {
    this.rootView = rootView;
    this.garteNixCustomisationToolbar = garteNixCustomisationToolbar;
    this.garteNixCustomisationDoNotSell = garteNixCustomisationDoNotSell;
    this.garteNixCustomisationDoNotShare = garteNixCustomisationDoNotShare;
    this.garteNixCustomisationFooter = garteNixCustomisationFooter;
    this.garteNixCustomisationSave = garteNixCustomisationSave;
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
  public static FragmentCcpaCookiesConsentCustomisationBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, and its last value is the one reported. For example,
    // a missing footer after both switches were found is reported as garteNixCustomisationFooter.
    int id;
    missingId: {
      id = R.id.garteNixCustomisationToolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) break missingId;
      // The do-not-sell switch is looked up before do-not-share, so with both absent only
      // do-not-sell is reported, since the block is left at the first miss.
      id = R.id.garteNixCustomisationDoNotSell;
      SwitchMaterial doNotSell = ViewBindings.findChildViewById(rootView, id);
      if (doNotSell == null) break missingId;
      id = R.id.garteNixCustomisationDoNotShare;
      SwitchMaterial doNotShare = ViewBindings.findChildViewById(rootView, id);
      if (doNotShare == null) break missingId;
      id = R.id.garteNixCustomisationFooter;
      MaterialTextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) break missingId;
      id = R.id.garteNixCustomisationSave;
      MaterialButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) break missingId;
      // The arguments follow the constructor's parameter order, which matches the lookup order,
      // and the root must be a LinearLayout for this cast.
      return new FragmentCcpaCookiesConsentCustomisationBinding((LinearLayout) rootView, toolbar,
          doNotSell, doNotShare, footer, save);
    }
    // Reached only after a break, since the success path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
