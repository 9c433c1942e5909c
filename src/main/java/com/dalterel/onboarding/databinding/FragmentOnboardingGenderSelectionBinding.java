/*
 * Binds the gender step layout's root to its three child views, so callers reach them as fields
 * instead of looking each one up. bind finds every child by id under the given root and, only when
 * all three exist, builds the binding through the private constructor; otherwise it throws, naming
 * the first id it could not find.
 */
package com.dalterel.onboarding.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalterel.lystapp.R;

/**
 * The onboarding gender step (layout fragment_onboarding_gender_selection): the menswear and
 * womenswear buttons and the loading indicator.
 */
public final class FragmentOnboardingGenderSelectionBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final Button onboardingGenderSelectionMenswear;
  @NonNull public final ProgressBar onboardingGenderSelectionProgress;
  @NonNull public final Button onboardingGenderSelectionWomenswear;

  private FragmentOnboardingGenderSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button onboardingGenderSelectionMenswear,
      @NonNull ProgressBar onboardingGenderSelectionProgress,
      @NonNull Button onboardingGenderSelectionWomenswear) {
    this.rootView = rootView;
    this.onboardingGenderSelectionMenswear = onboardingGenderSelectionMenswear;
    this.onboardingGenderSelectionProgress = onboardingGenderSelectionProgress;
    this.onboardingGenderSelectionWomenswear = onboardingGenderSelectionWomenswear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingGenderSelectionBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, and each nested check moves it on only after the previous
    // view was found, so when a lookup returns null, id still names that view.
    int id = R.id.onboardingGenderSelectionMenswear;
    Button onboardingGenderSelectionMenswear = ViewBindings.findChildViewById(rootView, id);
    if (onboardingGenderSelectionMenswear != null) {
      id = R.id.onboardingGenderSelectionProgress;
      ProgressBar onboardingGenderSelectionProgress = ViewBindings.findChildViewById(rootView, id);
      if (onboardingGenderSelectionProgress != null) {
        id = R.id.onboardingGenderSelectionWomenswear;
        Button onboardingGenderSelectionWomenswear = ViewBindings.findChildViewById(rootView, id);
        if (onboardingGenderSelectionWomenswear != null) {
          // The root is cast unchecked, so a root that is not a ConstraintLayout fails here with a
          // ClassCastException instead of the missing-view error.
          return new FragmentOnboardingGenderSelectionBinding((ConstraintLayout) rootView,
              onboardingGenderSelectionMenswear, onboardingGenderSelectionProgress,
              onboardingGenderSelectionWomenswear);
        }
      }
    }
    // Reached only after a lookup returned null; e.g. with no progress bar in the layout, id is
    // still onboardingGenderSelectionProgress and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
