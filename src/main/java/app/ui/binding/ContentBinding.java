/*
 * Pairs a constraint-layout root with one content view; getRoot returns that root, typed as a
 * plain View.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ContentBinding implements ViewBinding {
  public final View rootView;

  public final View content;

  public ContentBinding(ConstraintLayout rootView, View content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
