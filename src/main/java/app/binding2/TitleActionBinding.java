/*
 * getRoot returns the plain View passed first, so the root's concrete type is left to whoever
 * builds the binding. Because MaterialButton and MaterialTextView are unrelated types, a call that
 * swaps the button with either text view fails to compile rather than mixing them up.
 */
package app.binding2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the root, title, action button and subtitle as passed; nothing is checked for null.
 */
public final class TitleActionBinding implements ViewBinding {
  public final View rootView;

  public final MaterialTextView titleText;

  public final MaterialButton actionButton;

  public final MaterialTextView subtitleText;

  public TitleActionBinding(View rootView, MaterialTextView titleText, MaterialButton actionButton,
      MaterialTextView subtitleText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.subtitleText = subtitleText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
