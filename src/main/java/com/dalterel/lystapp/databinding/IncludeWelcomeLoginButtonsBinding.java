/*
 * Binds the four buttons of the included welcome login layout under a LinearLayout root.
 * ActivityWelcomeBinding calls bind with the include's root view. bind finds the login, sign-up,
 * Facebook and Google buttons in that order and stops at the first one missing, naming its id in
 * the exception.
 */
package com.dalterel.lystapp.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dalterel.lystapp.R;

/**
 * The welcome screen's sign-up, Google, Facebook and log-in buttons (layout
 * include_welcome_login_buttons), bound from the included root.
 */
public final class IncludeWelcomeLoginButtonsBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final MaterialButton welcomeButtonLogin;
  @NonNull public final MaterialButton welcomeButtonSignup;
  @NonNull public final MaterialButton welcomeFacebookSignup;
  @NonNull public final MaterialButton welcomeGoogleSignup;

  private IncludeWelcomeLoginButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton welcomeButtonLogin, @NonNull MaterialButton welcomeButtonSignup,
      @NonNull MaterialButton welcomeFacebookSignup, @NonNull MaterialButton welcomeGoogleSignup) {
    this.rootView = rootView;
    this.welcomeButtonLogin = welcomeButtonLogin;
    this.welcomeButtonSignup = welcomeButtonSignup;
    this.welcomeFacebookSignup = welcomeFacebookSignup;
    this.welcomeGoogleSignup = welcomeGoogleSignup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Binds the buttons under an inflated include root; a missing one fails with its id's name. */
  @NonNull
  public static IncludeWelcomeLoginButtonsBinding bind(@NonNull View rootView) {
    // Lookups are scoped to rootView, so views outside the include are not matched. For example, a
    // Google button placed in the outer welcome layout instead of the include leaves id at
    // R.id.welcomeGoogleSignup and throws.
    int id = R.id.welcomeButtonLogin;
    MaterialButton welcomeButtonLogin = ViewBindings.findChildViewById(rootView, id);
    if (welcomeButtonLogin != null) {
      id = R.id.welcomeButtonSignup;
      MaterialButton welcomeButtonSignup = ViewBindings.findChildViewById(rootView, id);
      if (welcomeButtonSignup != null) {
        id = R.id.welcomeFacebookSignup;
        MaterialButton welcomeFacebookSignup = ViewBindings.findChildViewById(rootView, id);
        if (welcomeFacebookSignup != null) {
          id = R.id.welcomeGoogleSignup;
          MaterialButton welcomeGoogleSignup = ViewBindings.findChildViewById(rootView, id);
          if (welcomeGoogleSignup != null) {
            // The include's root must be a LinearLayout for this cast to succeed.
            return new IncludeWelcomeLoginButtonsBinding((LinearLayout) rootView, welcomeButtonLogin,
                welcomeButtonSignup, welcomeFacebookSignup, welcomeGoogleSignup);
          }
        }
      }
    }
    // Reached only after a lookup returned null, when id holds that lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
