/*
 * Binds the discount search layout's one feed view under its FrameLayout root. bind looks the feed
 * up by id and wraps both views.
 */
package com.dalterel.bralafen.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.dalterel.core_feeds.view.FeedView;
import com.dalterel.lystapp.R;

/** A discount's feed (layout fragment_search_discount_feed): its product feed. */
public final class FragmentSearchDiscountFeedBinding implements ViewBinding {
  private final FrameLayout rootView;
  public final FeedView searchDiscountFeedView;

  private FragmentSearchDiscountFeedBinding(FrameLayout rootView, FeedView searchDiscountFeedView) {
    this.rootView = rootView;
    this.searchDiscountFeedView = searchDiscountFeedView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * A layout without searchDiscountFeedView fails here with a NullPointerException giving that
   * id's resource name. A root that isn't a FrameLayout fails the cast with ClassCastException.
   */
  public static FragmentSearchDiscountFeedBinding bind(View rootView) {
    FeedView feedView = rootView.findViewById(R.id.searchDiscountFeedView);
    if (feedView == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.searchDiscountFeedView));
    }
    return new FragmentSearchDiscountFeedBinding((FrameLayout) rootView, feedView);
  }
}
