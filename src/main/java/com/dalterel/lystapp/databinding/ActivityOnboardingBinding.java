/*
 * Binds the onboarding activity layout under a ConstraintLayout root. inflate creates the layout
 * and passes it straight to bind, which looks up the fragment container, the progress bar and the
 * toolbar in that order. bind throws naming the first one absent. The private constructor is
 * reached only through bind, so a binding exists only when all three views were found.
 */
package com.dalterel.lystapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.dalterel.lystapp.R;

/**
 * The onboarding screen (layout activity_onboarding): the toolbar that shows the step title, the
 * container of the step fragments and the loading indicator.
 */
public final class ActivityOnboardingBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final FrameLayout onboardingFragmentContainer;
  @NonNull public final ProgressBar onboardingProgress;
  @NonNull public final MaterialToolbar onboardingToolbar;

  private ActivityOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout onboardingFragmentContainer, @NonNull ProgressBar onboardingProgress,
      @NonNull MaterialToolbar onboardingToolbar) {
    this.rootView = rootView;
    this.onboardingFragmentContainer = onboardingFragmentContainer;
    this.onboardingProgress = onboardingProgress;
    this.onboardingToolbar = onboardingToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** Inflates without a parent; the caller sets the root as its content view. */
  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root takes no layout parameters from a parent, and attachToRoot false
    // keeps it detached.
    return bind(inflater.inflate(R.layout.activity_onboarding, null, false));
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    // id tracks the view being sought, so after a failed lookup the code below the nest names it.
    // For example, a missing toolbar leaves id at R.id.onboardingToolbar.
    int id = R.id.onboardingFragmentContainer;
    FrameLayout onboardingFragmentContainer = ViewBindings.findChildViewById(rootView, id);
    if (onboardingFragmentContainer != null) {
      id = R.id.onboardingProgress;
      ProgressBar onboardingProgress = ViewBindings.findChildViewById(rootView, id);
      if (onboardingProgress != null) {
        id = R.id.onboardingToolbar;
        MaterialToolbar onboardingToolbar = ViewBindings.findChildViewById(rootView, id);
        if (onboardingToolbar != null) {
          // Casts the root to ConstraintLayout; a root of a different type throws
          // ClassCastException.
          return new ActivityOnboardingBinding((ConstraintLayout) rootView,
              onboardingFragmentContainer, onboardingProgress, onboardingToolbar);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
