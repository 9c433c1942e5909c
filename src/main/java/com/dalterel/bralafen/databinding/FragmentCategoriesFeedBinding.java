/*
 * Binds the one feed view of the category feed layout. bind finds it by id under the given root,
 * which must be a FrameLayout, and wraps both in the binding.
 */
package com.dalterel.bralafen.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.dalterel.core_feeds.view.FeedView;
import com.dalterel.lystapp.R;

/** A category's feed (layout fragment_categories_feed): its product feed. */
public final class FragmentCategoriesFeedBinding implements ViewBinding {
  private final FrameLayout rootView;
  public final FeedView categoriesFeedView;

  private FragmentCategoriesFeedBinding(FrameLayout rootView, FeedView categoriesFeedView) {
    this.rootView = rootView;
    this.categoriesFeedView = categoriesFeedView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * When the feed view is absent, bind fails with a NullPointerException carrying the id's
   * resource name, so a layout without it fails at bind time instead of on first use.
   */
  public static FragmentCategoriesFeedBinding bind(View rootView) {
    FeedView feedView = rootView.findViewById(R.id.categoriesFeedView);
    if (feedView == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.categoriesFeedView));
    }
    return new FragmentCategoriesFeedBinding((FrameLayout) rootView, feedView);
  }
}
