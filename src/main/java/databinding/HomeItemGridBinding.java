/*
 * Binds nine views of one grid home row under a ConstraintLayout root: a title, a subtitle, a hero
 * image and five product images. inflate creates home_item_grid, adds it to the parent when asked,
 * and passes its root to bind. bind looks up the nine views in a fixed order and builds the
 * binding only after all are found. At the first missing view it throws with that view's resource
 * name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.AppCompatImageView;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalterel.lystapp.R;

/** One home tab row of a grid section: title, subtitle, a hero image and five product images. (layout home_item_grid) */
public final class HomeItemGridBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final MaterialTextView itemTitle;
  @NonNull public final MaterialTextView itemSubtitle;
  @NonNull public final AppCompatImageView heroImage;
  /**
   * The five product images are separate fields rather than an array. Code filling them from a
   * list has to address each slot by name, and gets no bound check from the binding for a list
   * shorter or longer than five.
   */
  @NonNull public final AppCompatImageView productImage1;
  @NonNull public final AppCompatImageView productImage2;
  @NonNull public final AppCompatImageView productImage3;
  @NonNull public final AppCompatImageView productImage4;
  @NonNull public final AppCompatImageView productImage5;

  /**
   * Public and unchecked. Six of the nine parameters are AppCompatImageView, so swapping two
   * product images, or a product image and the hero image, still compiles.
   */
  public HomeItemGridBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView itemTitle, @NonNull MaterialTextView itemSubtitle, @NonNull AppCompatImageView heroImage, @NonNull AppCompatImageView productImage1, @NonNull AppCompatImageView productImage2, @NonNull AppCompatImageView productImage3, @NonNull AppCompatImageView productImage4, @NonNull AppCompatImageView productImage5) {
    this.rootView = rootView;
    this.itemTitle = itemTitle;
    this.itemSubtitle = itemSubtitle;
    this.heroImage = heroImage;
    this.productImage1 = productImage1;
    this.productImage2 = productImage2;
    this.productImage3 = productImage3;
    this.productImage4 = productImage4;
    this.productImage5 = productImage5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take LayoutParams from it. Attaching is left to addView, so
    // bind gets the row root rather than the parent.
    View root = inflater.inflate(R.layout.home_item_grid, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemGridBinding bind(@NonNull View rootView) {
    // The starting 0 is replaced before its first use; each step sets id first so the message
    // below it names the failed view.
    int id = 0;
    id = R.id.item_title;
    MaterialTextView itemTitle = ViewBindings.findChildViewById(rootView, id);
    if (itemTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.item_subtitle;
    MaterialTextView itemSubtitle = ViewBindings.findChildViewById(rootView, id);
    if (itemSubtitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    // The hero image is looked up before any product image, so a layout lacking both fails naming
    // hero_image.
    id = R.id.hero_image;
    AppCompatImageView heroImage = ViewBindings.findChildViewById(rootView, id);
    if (heroImage == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    // The product images are checked in order 1 to 5. For example, if only product_image_3 is
    // absent, images 1 and 2 are found, the throw names product_image_3, and images 4 and 5 are
    // never looked up.
    id = R.id.product_image_1;
    AppCompatImageView productImage1 = ViewBindings.findChildViewById(rootView, id);
    if (productImage1 == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.product_image_2;
    AppCompatImageView productImage2 = ViewBindings.findChildViewById(rootView, id);
    if (productImage2 == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.product_image_3;
    AppCompatImageView productImage3 = ViewBindings.findChildViewById(rootView, id);
    if (productImage3 == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.product_image_4;
    AppCompatImageView productImage4 = ViewBindings.findChildViewById(rootView, id);
    if (productImage4 == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    // The last lookup; passing it means all nine views exist under the root.
    id = R.id.product_image_5;
    AppCompatImageView productImage5 = ViewBindings.findChildViewById(rootView, id);
    if (productImage5 == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    // The cast throws ClassCastException if the root is not a ConstraintLayout, after all nine
    // lookups have already run.
    return new HomeItemGridBinding((ConstraintLayout) rootView, itemTitle, itemSubtitle, heroImage, productImage1, productImage2, productImage3, productImage4, productImage5);
  }
}
