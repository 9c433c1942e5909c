/*
 * Binds the CCPA consent sheet's toolbar and read-more text to fields under its LinearLayout root.
 * bind searches for each id through ViewBindings.findChildViewById inside a labelled block. It
 * breaks out at the first id not found, so the shared throw after the block can name that id.
 */
package com.dalterel.cookies_consent.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.dalterel.lystapp.R;

/**
 * Holds the views of layout fragment_ccpa_cookies_consent: the title bar with its close icon and
 * the "read more" link.
 */
public final class FragmentCcpaCookiesConsentBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final MaterialToolbar garteNixToolbar;

  @NonNull public final MaterialTextView garteNixReadMore;

  private FragmentCcpaCookiesConsentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar garteNixToolbar, @NonNull MaterialTextView garteNixReadMore) {
    this.rootView = rootView;
    this.garteNixToolbar = garteNixToolbar;
    this.garteNixReadMore = garteNixReadMore;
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
  public static FragmentCcpaCookiesConsentBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it holds the id that failed. For
    // example, with the toolbar found and read-more absent, the message names garteNixReadMore's
    // resource.
    int id;
    missingId: {
      id = R.id.garteNixToolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) break missingId;
      id = R.id.garteNixReadMore;
      MaterialTextView readMore = ViewBindings.findChildViewById(rootView, id);
      if (readMore == null) break missingId;
      // Reached only when both views were found; the root is cast to LinearLayout here, after the
      // lookups.
      return new FragmentCcpaCookiesConsentBinding((LinearLayout) rootView, toolbar, readMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
