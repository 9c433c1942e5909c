/*
 * View binding for a list screen with a title, subtitle and recycler view under a
 * constraint-layout root. Each reference is final and set once in the constructor, and getRoot()
 * returns that same root.
 */
package app.ui.binding3;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

public final class ResultsListBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialTextView subtitle;

  public ResultsListBinding(@NonNull MaterialTextView title,
      @NonNull ConstraintLayout root, @NonNull RecyclerView recyclerView,
      @NonNull MaterialTextView subtitle) {
    this.title = title;
    this.root = root;
    this.recyclerView = recyclerView;
    this.subtitle = subtitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
