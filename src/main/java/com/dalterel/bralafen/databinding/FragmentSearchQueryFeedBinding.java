/*
 * Binds the query search layout: its FrameLayout root and the one feed view inside it, found by id
 * in bind.
 */
package com.dalterel.bralafen.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.dalterel.core_feeds.view.FeedView;
import com.dalterel.lystapp.R;

/** A typed query's feed (layout fragment_search_query_feed): its product feed. */
public final class FragmentSearchQueryFeedBinding implements ViewBinding {
  private final FrameLayout rootView;
  public final FeedView searchQueryFeedView;

  private FragmentSearchQueryFeedBinding(FrameLayout rootView, FeedView searchQueryFeedView) {
    this.rootView = rootView;
    this.searchQueryFeedView = searchQueryFeedView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The root is cast only after the feed is found, so a missing feed view is reported through
   * NullPointerException before any ClassCastException for a wrong root type.
   */
  public static FragmentSearchQueryFeedBinding bind(View rootView) {
    FeedView feedView = rootView.findViewById(R.id.searchQueryFeedView);
    if (feedView == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.searchQueryFeedView));
    }
    return new FragmentSearchQueryFeedBinding((FrameLayout) rootView, feedView);
  }
}
