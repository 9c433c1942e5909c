/*
 * Binds the cookie consent layout's views once, so callers reach the read-more text and the two
 * buttons through typed fields instead of repeated id lookups. bind is the only way to build one.
 * It resolves each view under the given root and either returns a complete binding or throws, so
 * every field of a returned binding is non-null. getRoot hands back that root for the fragment to
 * display.
 */
package com.dalterel.cookies_consent.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.dalterel.lystapp.R;

/**
 * Holds the views of layout fragment_gdpr_cookies_consent: the "read more" link and the accept and
 * customise buttons.
 */
public final class FragmentGdprCookiesConsentBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final MaterialTextView cookieConsentReadMore;

  @NonNull public final MaterialButton cookieConsentAccept;

  @NonNull public final MaterialButton cookieConsentCustomise;

  private FragmentGdprCookiesConsentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView cookieConsentReadMore, @NonNull MaterialButton cookieConsentAccept,
      @NonNull MaterialButton cookieConsentCustomise) {
    this.rootView = rootView;
    this.cookieConsentReadMore = cookieConsentReadMore;
    this.cookieConsentAccept = cookieConsentAccept;
    this.cookieConsentCustomise = cookieConsentCustomise;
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
  public static FragmentGdprCookiesConsentBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every lookup one shared failure path. Each null breaks out with id
    // still holding the view that was not found. Views are checked in the order read-more, accept,
    // customise, so only the first absent one is reported.
    missingId: {
      id = R.id.cookieConsentReadMore;
      MaterialTextView readMore = ViewBindings.findChildViewById(rootView, id);
      if (readMore == null) break missingId;
      id = R.id.cookieConsentAccept;
      MaterialButton accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) break missingId;
      id = R.id.cookieConsentCustomise;
      MaterialButton customise = ViewBindings.findChildViewById(rootView, id);
      if (customise == null) break missingId;
      // The cast assumes the layout's root is a LinearLayout; a root of any other type throws
      // ClassCastException here.
      return new FragmentGdprCookiesConsentBinding((LinearLayout) rootView, readMore, accept, customise);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
