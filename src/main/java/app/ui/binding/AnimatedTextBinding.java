/*
 * Holds a constraint-layout root, one animation or container view and one text view, tagged with
 * an int type. The second constructor fixes type at 1 for a Lottie animation, while bind builds
 * type 0 by looking views up by ID. getRoot returns the same root whatever the type.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class AnimatedTextBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final View animation;

  public final MaterialTextView text;

  public final int type;
  public AnimatedTextBinding(int type, View view, ConstraintLayout rootView, MaterialTextView text) {
    this.type = type;
    this.rootView = rootView;
    this.animation = view;
    this.text = text;
  }

  /**
   * Use this constructor for the animated variant; animation is kept as a plain View, so callers
   * cast it back to LottieAnimationView.
   */
  public AnimatedTextBinding(ConstraintLayout rootView, MaterialTextView text,
      LottieAnimationView animation) {
    type = 1;
    this.rootView = rootView;
    this.text = text;
    this.animation = animation;
  }

  public ConstraintLayout getRoot() {
    switch (type) {
      case 0:
        return rootView;
      case 1:
        return rootView;
      default:
        return rootView;
    }
  }


  /**
   * Binds layout item_brands_selection_more_like_this (type 0: its image container and text); a
   * missing view fails with its resource name.
   */
  public static AnimatedTextBinding bind(View rootView) {
    // id is reassigned before each lookup, so after a failure it names the view not found:
    // container present but text absent gives brandItemMoreLikeThisText.
    int id = com.dalterel.lystapp.R.id.brandItemImageContainer;
    View container = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    if (container != null) {
      id = com.dalterel.lystapp.R.id.brandItemMoreLikeThisText;
      MaterialTextView text = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (text != null) {
        // The cast requires the passed root to be a ConstraintLayout; any other root fails here
        // with ClassCastException.
        return new AnimatedTextBinding(0, container, (ConstraintLayout) rootView, text);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
