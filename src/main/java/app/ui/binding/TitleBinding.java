/*
 * Holds a root with a title and a subtitle text view; getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class TitleBinding implements ViewBinding {
  public final View container;

  public final MaterialTextView title;

  public final MaterialTextView subtitle;

  public TitleBinding(View root, MaterialTextView title,
      MaterialTextView subtitle) {
    this.container = root;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  public View getRoot() {
    return container;
  }
}
