/*
 * Binds the reset-email-sent layout under a LinearLayout root. bind looks up the progress
 * indicator, the title, the open-app button and the resend link in that order, each lookup nested
 * inside the success of the one before. It hands all four to the private constructor. The first
 * lookup that fails leaves its id in id, which the code after the nest turns into the exception
 * message.
 */
package com.dalterel.login.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalterel.lystapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

/**
 * The views of fragment_reset_email_sent: the title with the address, its progress, the open-mail-app button and the resend link.
 */
public final class FragmentResetEmailSentBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final LinearProgressIndicator resetProgress;
  public final MaterialTextView resetTextTitle;
  public final MaterialButton resetOpenAppCta;
  public final MaterialTextView resetRendEmailLink;

  private FragmentResetEmailSentBinding(LinearLayout rootView, LinearProgressIndicator resetProgress, MaterialTextView resetTextTitle, MaterialButton resetOpenAppCta, MaterialTextView resetRendEmailLink) {
    this.rootView = rootView;
    this.resetProgress = resetProgress;
    this.resetTextTitle = resetTextTitle;
    this.resetOpenAppCta = resetOpenAppCta;
    this.resetRendEmailLink = resetRendEmailLink;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Fails with the missing view's resource name if the layout lacks one of the bound views. */
  public static FragmentResetEmailSentBinding bind(View root) {
    // id is reassigned before each lookup, so after the nest it holds the id of the view that came
    // back null. For example, if only resetOpenAppCta is missing, id equals R.id.resetOpenAppCta
    // and the message names it, while resetRendEmailLink is never looked up.
    int id = R.id.resetProgress;
    LinearProgressIndicator resetProgress = ViewBindings.findChildViewById(root, id);
    if (resetProgress != null) {
      id = R.id.resetTextTitle;
      MaterialTextView resetTextTitle = ViewBindings.findChildViewById(root, id);
      if (resetTextTitle != null) {
        id = R.id.resetOpenAppCta;
        MaterialButton resetOpenAppCta = ViewBindings.findChildViewById(root, id);
        if (resetOpenAppCta != null) {
          id = R.id.resetRendEmailLink;
          MaterialTextView resetRendEmailLink = ViewBindings.findChildViewById(root, id);
          if (resetRendEmailLink != null) {
            // The root itself must be a LinearLayout for this cast to succeed.
            return new FragmentResetEmailSentBinding((LinearLayout) root, resetProgress, resetTextTitle, resetOpenAppCta, resetRendEmailLink);
          }
        }
      }
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
