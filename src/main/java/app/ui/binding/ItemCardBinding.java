package app.ui.binding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textview.MaterialTextView;

import app.binding.Binding;

public final class ItemCardBinding implements Binding {
  public final LinearLayout rootView;

  public final MaterialTextView title;

  public final AppCompatImageView image;

  public final MaterialTextView subtitle;

  /**
   * Stores each view as given, in argument order. Nothing is looked up or checked for null here.
   */
  public ItemCardBinding(LinearLayout rootView, MaterialTextView title,
      AppCompatImageView image, MaterialTextView subtitle) {
    this.rootView = rootView;
    this.title = title;
    this.image = image;
    this.subtitle = subtitle;
  }

}
