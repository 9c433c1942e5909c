/*
 * Holds the views of one ranked-section row as typed fields, so callers need no repeated lookups.
 * inflate builds the row from its layout and passes it to bind, which finds the four child views
 * by id in a fixed order and fails fast when one is absent. bind can also wrap a row that was
 * inflated elsewhere.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

/** One home tab row of a ranked section: cover image, title, ranked products and shop button. (layout home_item_ranked) */
public final class HomeItemRankedBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; it is the view a caller adds to a parent.
   */
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final AppCompatImageView itemRankedCoverImage;
  @NonNull public final MaterialTextView itemRankedTitle;
  /**
   * This class sets neither the list's adapter nor its layout manager.
   */
  @NonNull public final RecyclerView itemRankedRecycler;
  @NonNull public final MaterialButton itemRankedButton;

  public HomeItemRankedBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView itemRankedCoverImage, @NonNull MaterialTextView itemRankedTitle, @NonNull RecyclerView itemRankedRecycler, @NonNull MaterialButton itemRankedButton) {
    this.rootView = rootView;
    this.itemRankedCoverImage = itemRankedCoverImage;
    this.itemRankedTitle = itemRankedTitle;
    this.itemRankedRecycler = itemRankedRecycler;
    this.itemRankedButton = itemRankedButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemRankedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still gives the row LayoutParams that suit the
    // parent. Attaching is done below so that bind always gets the row's own root: with
    // attachToRoot true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.home_item_ranked, parent, false);
    // A true flag needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemRankedBinding bind(@NonNull View rootView) {
    // id always holds the id just looked up, so the exception names the first view that is
    // missing. For example, a row without item_ranked_title fails after the cover image is found,
    // and the message names item_ranked_title.
    int id = 0;
    id = R.id.item_ranked_cover_image;
    AppCompatImageView itemRankedCoverImage = ViewBindings.findChildViewById(rootView, id);
    if (itemRankedCoverImage == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.item_ranked_title;
    MaterialTextView itemRankedTitle = ViewBindings.findChildViewById(rootView, id);
    if (itemRankedTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.item_ranked_recycler;
    RecyclerView itemRankedRecycler = ViewBindings.findChildViewById(rootView, id);
    if (itemRankedRecycler == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.item_ranked_button;
    MaterialButton itemRankedButton = ViewBindings.findChildViewById(rootView, id);
    if (itemRankedButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    // The cast requires the layout's top view to be a ConstraintLayout; any other root throws
    // ClassCastException here.
    return new HomeItemRankedBinding((ConstraintLayout) rootView, itemRankedCoverImage, itemRankedTitle, itemRankedRecycler, itemRankedButton);
  }
}
