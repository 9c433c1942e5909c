/*
 * Binds the brand feed screen: a header sub-binding for the brand's image, name, followers, follow
 * button and description, and the product feed below it. bind looks up all eight ids from the
 * outer root in one pass, so the header's views are found through the whole tree and not through
 * the header's own layout. It then builds the header binding from the first seven views, and the
 * outer binding from that header and the last view.
 */
package com.dalterel.bralafen.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dalterel.bralafen.searchbrand.FollowBrandDescriptionTextView;
import com.dalterel.core_feeds.view.FeedView;
import com.dalterel.design.button.FollowButton;
import com.dalterel.lystapp.R;

/**
 * A brand's feed (layout fragment_search_brand_feed): the brand header with its follow button and
 * description, over the brand's product feed.
 */
public final class FragmentSearchBrandFeedBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final FollowBrandLayout followBrandLayout;
  public final FeedView searchBrandFeedView;

  private FragmentSearchBrandFeedBinding(LinearLayout rootView, FollowBrandLayout followBrandLayout,
      FeedView searchBrandFeedView) {
    this.rootView = rootView;
    this.followBrandLayout = followBrandLayout;
    this.searchBrandFeedView = searchBrandFeedView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /** The brand header: image or initials, name, followers, follow button and description. */
  public static final class FollowBrandLayout implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView brandFollowersTextView;
    public final TextView brandImagePlaceholderText;
    public final ImageView brandImageView;
    public final TextView brandNameTextView;
    public final FollowBrandDescriptionTextView followBrandDescriptionLayout;
    public final FollowButton searchFollowButton;

    private FollowBrandLayout(LinearLayout rootView, TextView brandFollowersTextView,
        TextView brandImagePlaceholderText, ImageView brandImageView, TextView brandNameTextView,
        FollowBrandDescriptionTextView followBrandDescriptionLayout, FollowButton searchFollowButton) {
      this.rootView = rootView;
      this.brandFollowersTextView = brandFollowersTextView;
      this.brandImagePlaceholderText = brandImagePlaceholderText;
      this.brandImageView = brandImageView;
      this.brandNameTextView = brandNameTextView;
      this.followBrandDescriptionLayout = followBrandDescriptionLayout;
      this.searchFollowButton = searchFollowButton;
    }

    @Override
    public LinearLayout getRoot() {
      return rootView;
    }
  }

  public static FragmentSearchBrandFeedBinding bind(View rootView) {
    // Order matters: index 0 is the header root, indices 1 to 6 are the header's children in the
    // constructor's parameter order, and index 7 is the feed. Reordering this array without
    // changing the casts below breaks them.
    int[] ids = {R.id.followBrandLayout, R.id.brandFollowersTextView, R.id.brandImagePlaceholderText,
        R.id.brandImageView, R.id.brandNameTextView, R.id.followBrandDescriptionLayout,
        R.id.searchFollowButton, R.id.searchBrandFeedView};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = rootView.findViewById(ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: "
            + rootView.getResources().getResourceName(ids[i]));
      }
    }
    // Each cast relies on its matching index; for example, views[3] must be the ImageView for
    // brandImageView, or a ClassCastException is thrown here.
    FollowBrandLayout header = new FollowBrandLayout((LinearLayout) views[0], (TextView) views[1],
        (TextView) views[2], (ImageView) views[3], (TextView) views[4],
        (FollowBrandDescriptionTextView) views[5], (FollowButton) views[6]);
    return new FragmentSearchBrandFeedBinding((LinearLayout) rootView, header, (FeedView) views[7]);
  }
}
