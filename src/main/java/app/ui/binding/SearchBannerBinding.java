/*
 * Holds a search banner's root, image, title and subtitle, in either a linear-layout form or a
 * constraint-layout form. inflate builds only the constraint-layout form from
 * search_landing_item_banner. It checks image, subtitle and title in that order and throws as soon
 * as one is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.dalterel.lystapp.R;

import androidx.viewbinding.ViewBinding;
import app.device.ViewFinder;

public final class SearchBannerBinding implements ViewBinding {
  public final ViewGroup rootView;

  /**
   * Typed View because the linear-layout form stores a LinearLayout here and the other form a
   * ShapeableImageView; callers cast it to the kind they expect.
   */
  public final View bannerImage;

  public final MaterialTextView bannerSubtitle;

  /**
   * Also typed View: it holds an AppCompatImageView in the linear-layout form and a
   * MaterialTextView in the constraint-layout form.
   */
  public final View bannerTitle;

  /**
   * In this form the image slot takes a LinearLayout and the title slot an image view.
   */
  public SearchBannerBinding(LinearLayout rootView, LinearLayout bannerImage,
                              AppCompatImageView bannerTitle,
                              MaterialTextView bannerSubtitle) {
    this.rootView = rootView;
    this.bannerTitle = bannerTitle;
    this.bannerSubtitle = bannerSubtitle;
    this.bannerImage = bannerImage;
  }


  public SearchBannerBinding(ConstraintLayout rootView,
                              ShapeableImageView bannerImage,
                              MaterialTextView bannerSubtitle,
                              MaterialTextView bannerTitle) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.bannerSubtitle = bannerSubtitle;
    this.bannerTitle = bannerTitle;
  }

  public static SearchBannerBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // Inflated without attaching, so the caller adds the banner to parent.
    View root = inflater.inflate(R.layout.search_landing_item_banner, parent, false);
    int id = R.id.bannerImage;
    ShapeableImageView bannerImage = (ShapeableImageView) ViewFinder.findChildViewById(id, root);
    if (bannerImage != null) {
      id = R.id.bannerSubtitle;
      MaterialTextView bannerSubtitle = (MaterialTextView) ViewFinder.findChildViewById(id, root);
      if (bannerSubtitle != null) {
        // id tracks the lookup in progress: with image and subtitle found and title absent, the
        // message below names bannerTitle.
        id = R.id.bannerTitle;
        MaterialTextView bannerTitle = (MaterialTextView) ViewFinder.findChildViewById(id, root);
        if (bannerTitle != null) {
          // The root is cast to ConstraintLayout; a layout with another root type fails here with
          // ClassCastException.
          return new SearchBannerBinding((ConstraintLayout) root, bannerImage, bannerSubtitle,
              bannerTitle);
        }
      }
    }
    String id2 = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(id2));
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
