/*
 * Holds two views; the left one is returned as the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ViewPairBinding implements ViewBinding {
  public final View leftView;

  public final View rightView;

  public ViewPairBinding(View leftView, View rightView) {
    this.leftView = leftView;
    this.rightView = rightView;
  }

  @Override
  public View getRoot() {
    return leftView;
  }
}
