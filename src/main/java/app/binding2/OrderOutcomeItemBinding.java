/*
 * Binds one order-outcome row. bind looks up each required child of an inflated row by resource id
 * through ViewFinder and, if every lookup succeeds, wraps the children and the root in a new
 * binding. The lookups run in a fixed order and stop at the first null; that id is turned into a
 * resource name for the NullPointerException message.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import app.device.ViewFinder;

import androidx.viewbinding.ViewBinding;

public final class OrderOutcomeItemBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final AppCompatImageView startIcon;

  public final MaterialTextView subtitle1;

  public final MaterialTextView subtitle2;

  public final MaterialTextView subtitle3;

  public final MaterialTextView title;

  public OrderOutcomeItemBinding(ConstraintLayout rootLayout,
      AppCompatImageView startIcon, MaterialTextView subtitle1, MaterialTextView subtitle2,
      MaterialTextView subtitle3, MaterialTextView title) {
    this.rootLayout = rootLayout;
    this.startIcon = startIcon;
    this.subtitle1 = subtitle1;
    this.subtitle2 = subtitle2;
    this.subtitle3 = subtitle3;
    this.title = title;
  }

  /**
   * rootView must be a ConstraintLayout, because it is cast to that type once every child is
   * found; any other type throws ClassCastException instead of the missing-view error.
   */
  public static OrderOutcomeItemBinding bind(View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // id is set before each lookup so that, when a break leaves the block, it names the view
      // that was not found; setting it after the check would report the previous id.
      id = com.dalterel.lystapp.R.id.orderOutcomeFirstLineContainer;
      // The container is looked up only to confirm that it exists and is not passed to the
      // constructor, yet a missing container still fails the bind.
      LinearLayout orderOutcomeFirstLineContainer = (LinearLayout) ViewFinder.findChildViewById(com.dalterel.lystapp.R.id.orderOutcomeFirstLineContainer, rootView);
      if (orderOutcomeFirstLineContainer == null) {
        break missingId;
      }

      id = com.dalterel.lystapp.R.id.orderOutcomeItemStartIcon;
      AppCompatImageView startIcon = (AppCompatImageView) ViewFinder.findChildViewById(com.dalterel.lystapp.R.id.orderOutcomeItemStartIcon, rootView);
      if (startIcon == null) {
        break missingId;
      }

      id = com.dalterel.lystapp.R.id.orderOutcomeItemSubtitle1;
      MaterialTextView subtitle1 = (MaterialTextView) ViewFinder.findChildViewById(com.dalterel.lystapp.R.id.orderOutcomeItemSubtitle1, rootView);
      if (subtitle1 == null) {
        break missingId;
      }

      id = com.dalterel.lystapp.R.id.orderOutcomeItemSubtitle2;
      MaterialTextView subtitle2 = (MaterialTextView) ViewFinder.findChildViewById(com.dalterel.lystapp.R.id.orderOutcomeItemSubtitle2, rootView);
      if (subtitle2 == null) {
        break missingId;
      }

      id = com.dalterel.lystapp.R.id.orderOutcomeItemSubtitle3;
      MaterialTextView subtitle3 = (MaterialTextView) ViewFinder.findChildViewById(com.dalterel.lystapp.R.id.orderOutcomeItemSubtitle3, rootView);
      if (subtitle3 == null) {
        break missingId;
      }

      id = com.dalterel.lystapp.R.id.orderOutcomeItemTitle;
      MaterialTextView title = (MaterialTextView) ViewFinder.findChildViewById(com.dalterel.lystapp.R.id.orderOutcomeItemTitle, rootView);
      if (title == null) {
        break missingId;
      }

      return new OrderOutcomeItemBinding((ConstraintLayout) rootView, startIcon,
          subtitle1, subtitle2, subtitle3, title);
    }
    // Reached only through a break. getResourceName turns the int id into its full
    // package:type/entry name, so the message names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
