package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the card's button, icon and two text views for callers to fill.
 */
public final class ButtonCardBinding implements ViewBinding {
  public final MaterialButton button;

  public final MaterialTextView title;

  public final AppCompatImageView icon;

  public final MaterialTextView caption;

  public final View rootView;

  public ButtonCardBinding(View rootView, MaterialTextView infoSubtitle,
      MaterialButton button, AppCompatImageView infoIcon,
      MaterialTextView infoTitle, AppCompatImageView icon,
      MaterialTextView subtitle, MaterialTextView title,
      MaterialTextView caption) {
    this.rootView = rootView;
    this.button = button;
    this.title = infoTitle;
    this.icon = icon;
    this.caption = subtitle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
