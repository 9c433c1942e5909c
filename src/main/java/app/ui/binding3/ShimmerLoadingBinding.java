/*
 * View binding used for two different layouts, so its fields are typed as plain View where the
 * layouts differ. One layout has a shimmer frame under any root view; the other has a
 * constraint-layout root and an image view in the shimmer slot. Both constructors fill all five
 * fields, and getRoot() returns whichever root was given.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;

/** Shared by two layouts; each constructor binds the views of one of them. */
public final class ShimmerLoadingBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Typed as View because the second constructor stores an image view here; code needing shimmer
   * methods must cast.
   */
  @NonNull
  public final View shimmerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialTextView title;

  /**
   * A plain view in one layout, a linear layout in the other.
   */
  @NonNull
  public final View placeholder;

  public ShimmerLoadingBinding(@NonNull View rootView,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull RecyclerView recyclerView,
      @NonNull View placeholder, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.shimmerLayout = shimmerLayout;
    this.recyclerView = recyclerView;
    this.placeholder = placeholder;
    this.title = title;
  }

  public ShimmerLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView shimmerLayout, @NonNull RecyclerView recyclerView,
      @NonNull MaterialTextView title, @NonNull LinearLayoutCompat placeholder) {
    this.rootView = rootView;
    this.shimmerLayout = shimmerLayout;
    this.recyclerView = recyclerView;
    this.title = title;
    this.placeholder = placeholder;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
