/*
 * Binds seven views of one dynamic home row under a ConstraintLayout root: a title text, a Lottie
 * animation view, the made-for-you label, subtitle, user name, product list and button. inflate
 * creates home_item_dynamic and passes its root to bind. bind looks up each view in a fixed order
 * and throws at the first one missing, naming its resource. All seven are required, so the title
 * text and the animation view must both be in the layout for bind to succeed.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalterel.lystapp.R;

/** One home tab row of a dynamic section: title or its animation, made-for-you label, subtitle, user name, products and shop button. (layout home_item_dynamic) */
public final class HomeItemDynamicBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final MaterialTextView itemBlockTitle;
  /**
   * A LottieAnimationView, which plays an animation file; it is a separate view from
   * itemBlockTitle, and both are bound.
   */
  @NonNull public final LottieAnimationView itemBlockLottieAnimation;
  @NonNull public final MaterialTextView madeForYouTitle;
  @NonNull public final MaterialTextView itemBlockSubtitle;
  @NonNull public final MaterialTextView itemBlockUsername;
  @NonNull public final RecyclerView itemDynamicRecycler;
  @NonNull public final MaterialButton itemDynamicButton;

  /**
   * Public and unchecked, so a binding built here directly can hold whatever views the caller
   * passes; bind is the path that checks them.
   */
  public HomeItemDynamicBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView itemBlockTitle, @NonNull LottieAnimationView itemBlockLottieAnimation, @NonNull MaterialTextView madeForYouTitle, @NonNull MaterialTextView itemBlockSubtitle, @NonNull MaterialTextView itemBlockUsername, @NonNull RecyclerView itemDynamicRecycler, @NonNull MaterialButton itemDynamicButton) {
    this.rootView = rootView;
    this.itemBlockTitle = itemBlockTitle;
    this.itemBlockLottieAnimation = itemBlockLottieAnimation;
    this.madeForYouTitle = madeForYouTitle;
    this.itemBlockSubtitle = itemBlockSubtitle;
    this.itemBlockUsername = itemBlockUsername;
    this.itemDynamicRecycler = itemDynamicRecycler;
    this.itemDynamicButton = itemDynamicButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root can take the parent's LayoutParams
    // while bind still receives the row root rather than the parent.
    View root = inflater.inflate(R.layout.home_item_dynamic, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemDynamicBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so every throw below names the view whose lookup just failed.
    int id = 0;
    id = R.id.item_block_title;
    MaterialTextView itemBlockTitle = ViewBindings.findChildViewById(rootView, id);
    if (itemBlockTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    // If the layout declares another view class under this id, the assignment throws
    // ClassCastException rather than the missing-view exception.
    id = R.id.item_block_lottie_animation;
    LottieAnimationView itemBlockLottieAnimation = ViewBindings.findChildViewById(rootView, id);
    if (itemBlockLottieAnimation == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.made_for_you_title;
    MaterialTextView madeForYouTitle = ViewBindings.findChildViewById(rootView, id);
    if (madeForYouTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.item_block_subtitle;
    MaterialTextView itemBlockSubtitle = ViewBindings.findChildViewById(rootView, id);
    if (itemBlockSubtitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    // For example, if item_block_username is absent, the four views before it are found, the throw
    // names item_block_username, and the recycler and button are never looked up.
    id = R.id.item_block_username;
    MaterialTextView itemBlockUsername = ViewBindings.findChildViewById(rootView, id);
    if (itemBlockUsername == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.item_dynamic_recycler;
    RecyclerView itemDynamicRecycler = ViewBindings.findChildViewById(rootView, id);
    if (itemDynamicRecycler == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.item_dynamic_button;
    MaterialButton itemDynamicButton = ViewBindings.findChildViewById(rootView, id);
    if (itemDynamicButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    // The cast throws ClassCastException if the root is not a ConstraintLayout.
    return new HomeItemDynamicBinding((ConstraintLayout) rootView, itemBlockTitle, itemBlockLottieAnimation, madeForYouTitle, itemBlockSubtitle, itemBlockUsername, itemDynamicRecycler, itemDynamicButton);
  }
}
