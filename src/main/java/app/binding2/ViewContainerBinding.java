/*
 * Pairs a child View with its ViewGroup parent. The constructor takes the child first, yet getRoot
 * returns the parent.
 */
package app.binding2;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

public final class ViewContainerBinding implements ViewBinding {
  public final ViewGroup parent;

  public final View child;

  public ViewContainerBinding(View child, ViewGroup parent) {
    this.parent = parent;
    this.child = child;
  }

  @Override
  public View getRoot() {
    return parent;
  }
}
