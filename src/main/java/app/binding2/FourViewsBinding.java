/*
 * Keeps four plain View references. getRoot returns secondView, which is also the first
 * constructor argument, so argument order rather than the field names decides which view counts as
 * root.
 */
package app.binding2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class FourViewsBinding implements ViewBinding {
  public final View secondView;

  public final View thirdView;

  public final View firstView;

  public final View fourthView;

  public FourViewsBinding(View secondView, View thirdView, View firstView, View fourthView) {
    this.secondView = secondView;
    this.thirdView = thirdView;
    this.firstView = firstView;
    this.fourthView = fourthView;
  }

  @Override
  public View getRoot() {
    return secondView;
  }
}
