/*
 * View binding that keeps an overlay view and its container; getRoot returns the container, not
 * the overlay.
 */
package app.ui.binding2;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

public final class ViewGroupBinding implements ViewBinding {
   public final View overlayView;
   public final ViewGroup container;
   public ViewGroupBinding(View overlayView, ViewGroup container) {
      this.container = container;
      this.overlayView = overlayView;
   }

  @Override
  public ViewGroup getRoot() {
    return container;
  }
}
