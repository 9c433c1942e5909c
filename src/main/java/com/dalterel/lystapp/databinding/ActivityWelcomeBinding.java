/*
 * Binds the welcome activity layout under a ConstraintLayout root, including a nested binding for
 * the included login buttons. bind finds the include's root and binds its buttons through
 * IncludeWelcomeLoginButtonsBinding.bind. It then finds the skip button and the text switcher. The
 * first missing view is named in a NullPointerException.
 */
package com.dalterel.lystapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dalterel.lystapp.R;

/**
 * The welcome screen (layout activity_welcome): the rotating title, the included login buttons and
 * the skip button.
 */
public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final IncludeWelcomeLoginButtonsBinding loginButtonContainer;
  @NonNull public final MaterialButton welcomeButtonSkip;
  @NonNull public final TextSwitcher welcomeTextSwitcher;

  private ActivityWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeWelcomeLoginButtonsBinding loginButtonContainer,
      @NonNull MaterialButton welcomeButtonSkip, @NonNull TextSwitcher welcomeTextSwitcher) {
    this.rootView = rootView;
    this.loginButtonContainer = loginButtonContainer;
    this.welcomeButtonSkip = welcomeButtonSkip;
    this.welcomeTextSwitcher = welcomeTextSwitcher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** Inflates without a parent; the caller sets the root as its content view. */
  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_welcome, null, false));
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    int id = R.id.loginButtonContainer;
    // Only the include's root is looked up here; its four buttons are checked by the nested bind.
    View loginButtonContainer = ViewBindings.findChildViewById(rootView, id);
    if (loginButtonContainer != null) {
      // A button missing inside the include makes this call throw with that button's id name, not
      // loginButtonContainer's. The include's root must also be a LinearLayout for the nested
      // cast.
      IncludeWelcomeLoginButtonsBinding buttons = IncludeWelcomeLoginButtonsBinding.bind(loginButtonContainer);
      id = R.id.welcomeButtonSkip;
      MaterialButton welcomeButtonSkip = ViewBindings.findChildViewById(rootView, id);
      if (welcomeButtonSkip != null) {
        id = R.id.welcomeTextSwitcher;
        TextSwitcher welcomeTextSwitcher = ViewBindings.findChildViewById(rootView, id);
        if (welcomeTextSwitcher != null) {
          return new ActivityWelcomeBinding((ConstraintLayout) rootView, buttons, welcomeButtonSkip,
              welcomeTextSwitcher);
        }
      }
    }
    // Names the first of loginButtonContainer, welcomeButtonSkip or welcomeTextSwitcher that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
