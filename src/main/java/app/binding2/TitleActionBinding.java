package app.binding2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the title, action button and subtitle as passed; nothing is checked for null.
 */
public final class TitleActionBinding implements ViewBinding {
  public final MaterialTextView titleText;

  public final MaterialButton actionButton;

  public final MaterialTextView subtitleText;

  public TitleActionBinding(MaterialTextView titleText, MaterialButton actionButton,
      MaterialTextView subtitleText) {
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.subtitleText = subtitleText;
  }
}
