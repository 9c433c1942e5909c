/*
 * Binds a layout id, a child view and the view group around it, with the group as root.
 */
package ui.binding;

import android.view.View;
import android.view.ViewGroup;

public final class ViewContainer implements androidx.viewbinding.ViewBinding {
  public final int layoutId;
  public final ViewGroup parent;
  public final View child;

  /**
   * The constructor takes the child before the parent, while the fields list the parent first, so
   * check argument order at call sites.
   */
  public ViewContainer(int layoutId, View view, ViewGroup viewGroup) {
    this.layoutId = layoutId;
    this.parent = viewGroup;
    this.child = view;
  }

  @Override
  public ViewGroup getRoot() {
    return parent;
  }
}
