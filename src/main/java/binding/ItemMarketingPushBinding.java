/*
 * Binds one example push notification item. bind finds the product image, subtitle and title under
 * the given root, in that order. It builds the binding only when all three exist; otherwise it
 * throws a NullPointerException naming the first missing id.
 * FragmentOnboardingMarketingEmailsBinding calls it once for push1 and once for push2.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalterel.lystapp.R;

/**
 * One example push notification of the onboarding marketing step (layout item_marketing_push):
 * the product image, title and subtitle. The root is pushItemLayout.
 */
public final class ItemMarketingPushBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final ImageView productImage;
  /**
   * The same view as the root, exposed under the layout's own id name.
   */
  @NonNull public final ConstraintLayout pushItemLayout;
  @NonNull public final TextView subtitle;
  @NonNull public final TextView title;

  private ItemMarketingPushBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView productImage, @NonNull ConstraintLayout pushItemLayout,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.productImage = productImage;
    this.pushItemLayout = pushItemLayout;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketingPushBinding bind(@NonNull View rootView) {
    int id = R.id.productImage;
    ImageView productImage = ViewBindings.findChildViewById(rootView, id);
    if (productImage != null) {
      // The cast happens inside the first check, so a missing product image is reported before the
      // root's type is tested.
      ConstraintLayout pushItemLayout = (ConstraintLayout) rootView;
      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle != null) {
        id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
          return new ItemMarketingPushBinding((ConstraintLayout) rootView, productImage,
              pushItemLayout, subtitle, title);
        }
      }
    }
    // id holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
