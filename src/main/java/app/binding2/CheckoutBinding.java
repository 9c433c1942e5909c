/*
 * Groups the views of one order-result screen so callers reach each one through a typed field
 * instead of an id lookup. The constructor only stores what it is given. getRoot returns the plain
 * View passed as rootView, and nothing here ties the nested bindings or widgets to that root.
 */
package app.binding2;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import brand.BrandItemBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import androidx.viewbinding.ViewBinding;

public final class CheckoutBinding implements ViewBinding {
  public final View rootView;

  public final app.binding3.ThreeItemBinding summaryHeader;

  /**
   * firstItem, secondItem and thirdItem share the OrderOutcomeItemBinding type, so each exposes
   * the same icon, title and subtitle fields; only constructor argument order decides which row is
   * which.
   */
  public final OrderOutcomeItemBinding firstItem;

  public final MaterialButton submitButton;

  public final OrderOutcomeCostSectionBinding addressSection;

  public final LinearProgressIndicator progressBar;

  public final View divider;

  public final BrandItemBinding paymentSection;

  public final OrderOutcomeItemBinding secondItem;

  public final OrderOutcomeProductCardBinding errorView;

  public final NestedScrollView scrollView;

  public final OrderOutcomeItemBinding thirdItem;

  public final MaterialToolbar toolbar;

  /**
   * Arguments are assigned as given, with no checks, so swapping two same-typed item bindings in a
   * call still compiles and silently mislabels the rows.
   */
  public CheckoutBinding(View rootView, app.binding3.ThreeItemBinding summaryHeader,
      OrderOutcomeItemBinding firstItem, MaterialButton submitButton,
      OrderOutcomeCostSectionBinding addressSection, LinearProgressIndicator progressBar, View divider,
      BrandItemBinding paymentSection, OrderOutcomeItemBinding secondItem,
      OrderOutcomeProductCardBinding errorView, NestedScrollView scrollView,
      OrderOutcomeItemBinding thirdItem, MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.summaryHeader = summaryHeader;
    this.firstItem = firstItem;
    this.submitButton = submitButton;
    this.addressSection = addressSection;
    this.progressBar = progressBar;
    this.divider = divider;
    this.paymentSection = paymentSection;
    this.secondItem = secondItem;
    this.errorView = errorView;
    this.scrollView = scrollView;
    this.thirdItem = thirdItem;
    this.toolbar = toolbar;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
