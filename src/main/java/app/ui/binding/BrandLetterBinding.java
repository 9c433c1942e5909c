/*
 * Inflates and holds the brand-letter row, whose one child is the letter text view. inflate looks
 * that child up by ID and fails with the resource name if it is absent; getRoot casts the stored
 * root to ConstraintLayout for every type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.dalterel.lystapp.R;

import androidx.viewbinding.ViewBinding;
import app.device.ViewFinder;

public final class BrandLetterBinding implements ViewBinding {
  public final ViewGroup rootView;

  public final int type;
  public final View brandLetter;
  public BrandLetterBinding(int type, View brandLetter, ViewGroup rootView) {
    this.type = type;
    this.rootView = rootView;
    this.brandLetter = brandLetter;
  }

  public ConstraintLayout getRoot() {
    switch (type) {
      case 1:
        return (ConstraintLayout) rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }

  public static BrandLetterBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // Passing false inflates the row without attaching it to parent, so the caller (such as a list
    // adapter) adds it later.
    View root = inflater.inflate(R.layout.item_brand_letter, parent, false);
    int id = R.id.brandLetter;
    MaterialTextView brandLetter = (MaterialTextView) ViewFinder.findChildViewById(id, root);
    if (brandLetter == null) {
      String id2 = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(id2));
    }
    // Any ViewGroup root is accepted here; a root that is not a ConstraintLayout only fails later,
    // when getRoot casts it.
    return new BrandLetterBinding(0,brandLetter, (ViewGroup) root);
  }

}
