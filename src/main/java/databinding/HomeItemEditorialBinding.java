/*
 * Binds eight views of one editorial home row under a ConstraintLayout root: image, title,
 * subtitle header, context title, the subtitle container, the subtitle, product list and shop
 * button. inflate creates home_item_editorial and passes its root to bind. bind looks up each view
 * in a fixed order and throws at the first one missing. Because each lookup searches all of the
 * root's descendants, a view nested inside another bound view, as the subtitle may be inside its
 * container, is still found from the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalterel.lystapp.R;

/** One home tab row of an editorial (story): image, titles, context, expandable subtitle, products and shop button. (layout home_item_editorial) */
public final class HomeItemEditorialBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final AppCompatImageView homeItemImage;
  @NonNull public final MaterialTextView itemBlockTitle;
  @NonNull public final MaterialTextView itemBlockSubtitleHeader;
  @NonNull public final MaterialTextView itemBlockContextTitle;
  /**
   * A LinearLayout held apart from itemBlockSubtitle, so the container and the text can each be
   * changed on their own.
   */
  @NonNull public final LinearLayout containerSubtitle;
  @NonNull public final MaterialTextView itemBlockSubtitle;
  @NonNull public final RecyclerView itemBlockRecycler;
  @NonNull public final MaterialButton itemBlockEditorialShopButton;

  /**
   * The public constructor stores its arguments with no checks. Six of the eight are
   * MaterialTextView or views near them in type, so argument order matters: a swapped pair of text
   * views compiles.
   */
  public HomeItemEditorialBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView homeItemImage, @NonNull MaterialTextView itemBlockTitle, @NonNull MaterialTextView itemBlockSubtitleHeader, @NonNull MaterialTextView itemBlockContextTitle, @NonNull LinearLayout containerSubtitle, @NonNull MaterialTextView itemBlockSubtitle, @NonNull RecyclerView itemBlockRecycler, @NonNull MaterialButton itemBlockEditorialShopButton) {
    this.rootView = rootView;
    this.homeItemImage = homeItemImage;
    this.itemBlockTitle = itemBlockTitle;
    this.itemBlockSubtitleHeader = itemBlockSubtitleHeader;
    this.itemBlockContextTitle = itemBlockContextTitle;
    this.containerSubtitle = containerSubtitle;
    this.itemBlockSubtitle = itemBlockSubtitle;
    this.itemBlockRecycler = itemBlockRecycler;
    this.itemBlockEditorialShopButton = itemBlockEditorialShopButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemEditorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so bind always receives the row root. Attaching,
    // if asked, happens through addView below.
    View root = inflater.inflate(R.layout.home_item_editorial, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemEditorialBinding bind(@NonNull View rootView) {
    // The starting 0 is overwritten before the first lookup; from then on id names the view being
    // sought, which is what the message reports.
    int id = 0;
    id = R.id.home_item_image;
    AppCompatImageView homeItemImage = ViewBindings.findChildViewById(rootView, id);
    if (homeItemImage == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.item_block_title;
    MaterialTextView itemBlockTitle = ViewBindings.findChildViewById(rootView, id);
    if (itemBlockTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.item_block_subtitle_header;
    MaterialTextView itemBlockSubtitleHeader = ViewBindings.findChildViewById(rootView, id);
    if (itemBlockSubtitleHeader == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.item_block_context_title;
    MaterialTextView itemBlockContextTitle = ViewBindings.findChildViewById(rootView, id);
    if (itemBlockContextTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    // If container_subtitle is missing, the throw names it, and the subtitle, recycler and shop
    // button are never looked up.
    id = R.id.container_subtitle;
    LinearLayout containerSubtitle = ViewBindings.findChildViewById(rootView, id);
    if (containerSubtitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    // Looked up from the root, not from containerSubtitle, so this succeeds wherever the subtitle
    // sits under the root.
    id = R.id.item_block_subtitle;
    MaterialTextView itemBlockSubtitle = ViewBindings.findChildViewById(rootView, id);
    if (itemBlockSubtitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.item_block_recycler;
    RecyclerView itemBlockRecycler = ViewBindings.findChildViewById(rootView, id);
    if (itemBlockRecycler == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    // The shop button is the last lookup, so reaching the constructor below means all eight views
    // were found.
    id = R.id.item_block_editorial_shop_button;
    MaterialButton itemBlockEditorialShopButton = ViewBindings.findChildViewById(rootView, id);
    if (itemBlockEditorialShopButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    // The cast throws ClassCastException if the root is not a ConstraintLayout.
    return new HomeItemEditorialBinding((ConstraintLayout) rootView, homeItemImage, itemBlockTitle, itemBlockSubtitleHeader, itemBlockContextTitle, containerSubtitle, itemBlockSubtitle, itemBlockRecycler, itemBlockEditorialShopButton);
  }
}
