/*
 * Binds the gender screen's layout. bind finds the two radio buttons and the linear progress under
 * a LinearLayout root, and throws with the id's name when one is missing. The private constructor
 * keeps the views in final fields for the view to read.
 */
package com.dalterel.account.databinding;

import android.view.View;
import android.widget.LinearLayout;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalterel.lystapp.R;

/**
 * The account's gender screen (layout fragment_gender_selection): the two choices and the
 * progress shown while one is saved.
 */
public final class FragmentGenderSelectionBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final RadioButton genderSelectionMenswear;
  @NonNull public final RadioButton genderSelectionWomenswear;
  @NonNull public final LinearProgressIndicator genderSelectionProgress;

  private FragmentGenderSelectionBinding(@NonNull LinearLayout rootView, @NonNull RadioButton genderSelectionMenswear,
      @NonNull RadioButton genderSelectionWomenswear, @NonNull LinearProgressIndicator genderSelectionProgress) {
    this.rootView = rootView;
    this.genderSelectionMenswear = genderSelectionMenswear;
    this.genderSelectionWomenswear = genderSelectionWomenswear;
    this.genderSelectionProgress = genderSelectionProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Binds the views under an inflated fragment_gender_selection root; a missing one fails with its id's name. */
  @NonNull
  public static FragmentGenderSelectionBinding bind(@NonNull View rootView) {
    // The cast requires the inflated root to be a LinearLayout. The lookups run in the
    // constructor's parameter order, menswear before womenswear, so swapping two of them would put
    // a button in the wrong field.
    return new FragmentGenderSelectionBinding((LinearLayout) rootView,
        required(rootView, R.id.genderSelectionMenswear),
        required(rootView, R.id.genderSelectionWomenswear),
        required(rootView, R.id.genderSelectionProgress));
  }

  /**
   * T is inferred from the constructor parameter each call fills, so this one method returns
   * either a RadioButton or the progress indicator. A null result becomes a NullPointerException
   * that names the id.
   */
  private static <T extends View> T required(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
