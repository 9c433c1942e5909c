/*
 * Binds an inflated product row to its single ProductCardView: bind finds it under the root by id,
 * and getRoot returns that root.
 */
package feed.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dalterel.design.feeds.ProductCardView;
import com.dalterel.lystapp.R;

/**
 * A product row of the feed (layout feed_product_card_item): the product card.
 */
public final class ProductCardBinding implements ViewBinding {
  private final ViewGroup rootView;
  public final ProductCardView view;

  private ProductCardBinding(ViewGroup rootView, ProductCardView view) {
    this.rootView = rootView;
    this.view = view;
  }

  @Override
  public ViewGroup getRoot() {
    return rootView;
  }

  public static ProductCardBinding bind(View rootView) {
    // One required view, so a null lookup throws at once with that id's resource name; the root is
    // cast to ViewGroup only after the card is found.
    ProductCardView view = rootView.findViewById(R.id.view);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.view));
    }
    return new ProductCardBinding((ViewGroup) rootView, view);
  }
}
