/*
 * Binds the reset-password layout under a LinearLayout root: the progress indicator, the email
 * field's TextInputLayout and its TextInputEditText, and the reset button. bind finds them in that
 * order, with each lookup nested inside the one before. The first null stops the chain and leaves
 * its id to be named in a NullPointerException.
 */
package com.dalterel.login.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalterel.lystapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The views of fragment_reset_password: the email field, its progress and the reset button.
 */
public final class FragmentResetPasswordBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final LinearProgressIndicator resetProgress;
  public final TextInputLayout resetEditLayoutEmail;
  /**
   * The edit text gets its own field, found by its own id, besides being reachable through its
   * layout.
   */
  public final TextInputEditText resetEditEmail;
  public final MaterialButton resetCta;

  private FragmentResetPasswordBinding(LinearLayout rootView, LinearProgressIndicator resetProgress, TextInputLayout resetEditLayoutEmail, TextInputEditText resetEditEmail, MaterialButton resetCta) {
    this.rootView = rootView;
    this.resetProgress = resetProgress;
    this.resetEditLayoutEmail = resetEditLayoutEmail;
    this.resetEditEmail = resetEditEmail;
    this.resetCta = resetCta;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Fails with the missing view's resource name if the layout lacks one of the bound views. */
  public static FragmentResetPasswordBinding bind(View root) {
    // With all four views present the method returns inside the nest, so falling through means one
    // lookup returned null. For example, a layout without resetEditEmail leaves id at
    // R.id.resetEditEmail, and resetCta is never looked up.
    int id = R.id.resetProgress;
    LinearProgressIndicator resetProgress = ViewBindings.findChildViewById(root, id);
    if (resetProgress != null) {
      id = R.id.resetEditLayoutEmail;
      TextInputLayout resetEditLayoutEmail = ViewBindings.findChildViewById(root, id);
      if (resetEditLayoutEmail != null) {
        id = R.id.resetEditEmail;
        TextInputEditText resetEditEmail = ViewBindings.findChildViewById(root, id);
        if (resetEditEmail != null) {
          id = R.id.resetCta;
          MaterialButton resetCta = ViewBindings.findChildViewById(root, id);
          if (resetCta != null) {
            // The root must be a LinearLayout for this cast to succeed.
            return new FragmentResetPasswordBinding((LinearLayout) root, resetProgress, resetEditLayoutEmail, resetEditEmail, resetCta);
          }
        }
      }
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
