/*
 * Binds the brand description block's container, description text and title text. bind checks the
 * three ids one after another in nested ifs and returns as soon as all are found. The id variable
 * keeps the last id tried, so the single throw at the end names whichever view was missing.
 */
package com.dalterel.bralafen.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dalterel.lystapp.R;

/**
 * The brand's "about" block (layout view_brand_collapsed_description): its title, its text and the
 * container a tap expands.
 */
public final class ViewBrandCollapsedDescriptionBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final LinearLayout aboutContainer;
  public final TextView brandDescriptionTextView;
  public final TextView brandTitleTextView;

  private ViewBrandCollapsedDescriptionBinding(LinearLayout rootView, LinearLayout aboutContainer,
      TextView brandDescriptionTextView, TextView brandTitleTextView) {
    this.rootView = rootView;
    this.aboutContainer = aboutContainer;
    this.brandDescriptionTextView = brandDescriptionTextView;
    this.brandTitleTextView = brandTitleTextView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewBrandCollapsedDescriptionBinding bind(View rootView) {
    // For example, with the container and description present but no title, id ends as
    // brandTitleTextView and the error names it.
    int id = R.id.aboutContainer;
    LinearLayout aboutContainer = rootView.findViewById(id);
    if (aboutContainer != null) {
      id = R.id.brandDescriptionTextView;
      TextView brandDescriptionTextView = rootView.findViewById(id);
      if (brandDescriptionTextView != null) {
        id = R.id.brandTitleTextView;
        TextView brandTitleTextView = rootView.findViewById(id);
        if (brandTitleTextView != null) {
          return new ViewBrandCollapsedDescriptionBinding((LinearLayout) rootView, aboutContainer,
              brandDescriptionTextView, brandTitleTextView);
        }
      }
    }
    // Reached only when a lookup returned null, since the success path returns inside the
    // innermost if.
    throw new NullPointerException("Missing required view with ID: "
        + rootView.getResources().getResourceName(id));
  }
}
