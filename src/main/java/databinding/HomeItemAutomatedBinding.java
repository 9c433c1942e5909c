/*
 * Binds the title, product list and button of one automated home row under a ConstraintLayout
 * root. inflate creates the layout, adds it to the parent when asked, and passes it to bind. bind
 * checks the three views in turn and throws at the first missing one, so a binding it returns
 * always holds all three.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalterel.lystapp.R;

/** One home tab row of an automated section: title, products and shop button. (layout home_item_automated) */
public final class HomeItemAutomatedBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final MaterialTextView itemBlockTitle;
  @NonNull public final RecyclerView itemAutomatedRecycler;
  @NonNull public final MaterialButton itemAutomatedButton;

  /**
   * The public constructor does no checks; bind is the path that guarantees every field was found.
   */
  public HomeItemAutomatedBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView itemBlockTitle, @NonNull RecyclerView itemAutomatedRecycler, @NonNull MaterialButton itemAutomatedButton) {
    this.rootView = rootView;
    this.itemBlockTitle = itemBlockTitle;
    this.itemAutomatedRecycler = itemAutomatedRecycler;
    this.itemAutomatedButton = itemAutomatedButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemAutomatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take LayoutParams from it. Attaching is left to addView, so
    // bind always receives the inflated row itself rather than the parent.
    View root = inflater.inflate(R.layout.home_item_automated, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemAutomatedBinding bind(@NonNull View rootView) {
    // The initial 0 is always replaced before use. Each lookup throws right away on null, so later
    // lookups are skipped. For example, a layout without item_automated_recycler fails with that
    // name, and the button is never looked up.
    int id = 0;
    id = R.id.item_block_title;
    MaterialTextView itemBlockTitle = ViewBindings.findChildViewById(rootView, id);
    if (itemBlockTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.item_automated_recycler;
    RecyclerView itemAutomatedRecycler = ViewBindings.findChildViewById(rootView, id);
    if (itemAutomatedRecycler == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.item_automated_button;
    MaterialButton itemAutomatedButton = ViewBindings.findChildViewById(rootView, id);
    if (itemAutomatedButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    // The cast throws ClassCastException if the root is not a ConstraintLayout.
    return new HomeItemAutomatedBinding((ConstraintLayout) rootView, itemBlockTitle, itemAutomatedRecycler, itemAutomatedButton);
  }
}
