/*
 * Keeps the sign-up screen's views, already found by the caller, so they can be reached as fields
 * instead of searched for again. Each reference goes into the constructor and is stored unchanged
 * in a final field. Nothing here inflates or finds views, so a null passed in stays null. The root
 * is a LinearLayout held privately and exposed only through getRoot. The coordinator inside it is
 * a separate public field.
 */
package signup.databinding;

import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * The views of activity_signup that SignupActivity looks up itself: the sign-up form, its
 * progress, the legal text with its links and the toolbar.
 */
public final class ActivitySignupBinding implements ViewBinding {
  /**
   * Private, unlike every other view here, so outside code reaches the root only through getRoot.
   */
  private final LinearLayout rootView;
  /**
   * This is a separate view from the root, which is the LinearLayout rather than this coordinator.
   */
  public final CoordinatorLayout signUpCoordinator;
  public final MaterialButton signUpCta;
  public final TextInputEditText signUpEditEmail;
  public final TextInputLayout signUpEditLayoutEmail;
  public final TextInputLayout signUpEditLayoutPassword;
  public final TextInputEditText signUpEditPassword;
  public final LinearProgressIndicator signUpProgress;
  public final MaterialTextView signUpTextLegalText;
  public final MaterialToolbar signUpToolbar;

  /**
   * Email and password each come as an edit text and a TextInputLayout of the same types, side by
   * side, so swapping them compiles but binds the wrong fields.
   */
  public ActivitySignupBinding(LinearLayout rootView, CoordinatorLayout signUpCoordinator,
      MaterialButton signUpCta, TextInputEditText signUpEditEmail,
      TextInputLayout signUpEditLayoutEmail, TextInputLayout signUpEditLayoutPassword,
      TextInputEditText signUpEditPassword, LinearProgressIndicator signUpProgress,
      MaterialTextView signUpTextLegalText, MaterialToolbar signUpToolbar) {
    this.rootView = rootView;
    this.signUpCoordinator = signUpCoordinator;
    this.signUpCta = signUpCta;
    this.signUpEditEmail = signUpEditEmail;
    this.signUpEditLayoutEmail = signUpEditLayoutEmail;
    this.signUpEditLayoutPassword = signUpEditLayoutPassword;
    this.signUpEditPassword = signUpEditPassword;
    this.signUpProgress = signUpProgress;
    this.signUpTextLegalText = signUpTextLegalText;
    this.signUpToolbar = signUpToolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
