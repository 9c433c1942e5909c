/*
 * Holds the views of a screen with a BuyWithGooglePayButton next to a regular MaterialButton, plus
 * a list, a toolbar and two kinds of progress display. itemBinding is a nested
 * ProductDetailBinding, so its views are reached through its own fields. getRoot returns the plain
 * View passed as rootView.
 */
package app.binding2;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.dalterel.design.full_screen_loading.FullScreenLoadingView;
import com.dalterel.design.google_pay.BuyWithGooglePayButton;

import app.ui.bindings.ProductDetailBinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class GooglePayBinding implements ViewBinding {
  public final View rootView;

  public final BuyWithGooglePayButton payButton;

  public final MaterialButton button;

  public final ProductDetailBinding itemBinding;

  public final LinearProgressIndicator progressBar;

  public final MaterialToolbar toolbar;

  public final FullScreenLoadingView loadingView;

  public final RecyclerView recyclerView;

  /**
   * No argument is checked, so a null passed here surfaces only later, when calling code
   * dereferences the field.
   */
  public GooglePayBinding(View rootView, BuyWithGooglePayButton payButton, MaterialButton button,
      ProductDetailBinding itemBinding, LinearProgressIndicator progressBar,
      MaterialToolbar toolbar, FullScreenLoadingView loadingView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.payButton = payButton;
    this.button = button;
    this.itemBinding = itemBinding;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
