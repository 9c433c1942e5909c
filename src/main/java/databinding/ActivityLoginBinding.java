/*
 * Carries nine views of the login screen. A caller looks each one up and passes them all to the
 * public constructor, which stores them as given. The class does no lookup and no null check of
 * its own, and getRoot returns the CoordinatorLayout root.
 */
package databinding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * The views of activity_login that LoginActivity looks up itself: the sign-in form, its progress,
 * the reset-password link and the toolbar.
 */
public final class ActivityLoginBinding implements ViewBinding {
  private final CoordinatorLayout rootView;
  public final MaterialButton signInCta;
  /**
   * Email and password each have a TextInputEditText field and a TextInputLayout field, held
   * separately so callers can reach either one without another lookup.
   */
  public final TextInputEditText signInEditEmail;
  public final TextInputLayout signInEditLayoutEmail;
  public final TextInputLayout signInEditLayoutPassword;
  public final TextInputEditText signInEditPassword;
  public final LinearProgressIndicator signInProgress;
  public final MaterialTextView signInResetPassword;
  public final MaterialToolbar signInToolbar;

  /**
   * Unlike most bindings here, there is no bind or inflate, so nothing checks that the arguments
   * are non-null or come from the same layout. Argument order must match the parameters exactly.
   * Two TextInputLayout and two TextInputEditText parameters sit side by side, so swapping them
   * still compiles.
   */
  public ActivityLoginBinding(CoordinatorLayout rootView, MaterialButton signInCta,
      TextInputEditText signInEditEmail, TextInputLayout signInEditLayoutEmail,
      TextInputLayout signInEditLayoutPassword, TextInputEditText signInEditPassword,
      LinearProgressIndicator signInProgress, MaterialTextView signInResetPassword,
      MaterialToolbar signInToolbar) {
    this.rootView = rootView;
    this.signInCta = signInCta;
    this.signInEditEmail = signInEditEmail;
    this.signInEditLayoutEmail = signInEditLayoutEmail;
    this.signInEditLayoutPassword = signInEditLayoutPassword;
    this.signInEditPassword = signInEditPassword;
    this.signInProgress = signInProgress;
    this.signInResetPassword = signInResetPassword;
    this.signInToolbar = signInToolbar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
