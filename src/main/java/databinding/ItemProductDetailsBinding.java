/*
 * Wraps the views of one purchased-product row of the payment result. inflate builds the row from
 * item_product_details and passes it to bind. bind finds the seven child views in a fixed order
 * and returns a binding only if all of them exist; otherwise it throws, naming the first missing
 * id. Callers then fill the image and texts through the public fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dalterel.lystapp.R;

/**
 * A payment result row (layout item_product_details): the bought product with its image, size, price and retailer.
 */
public final class ItemProductDetailsBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final ImageView productImageView;
  @NonNull public final TextView brandTextView;
  @NonNull public final TextView productDescriptionTextView;
  @NonNull public final TextView productSizeTextView;
  @NonNull public final TextView productDisplayPrice;
  @NonNull public final TextView deliveryQuantityRetailerTextView;
  @NonNull public final TextView deliveryQuantityTextView;

  /**
   * Six of the arguments are TextViews, so a swapped pair still compiles; the order must match the
   * field names or texts land in the wrong views.
   */
  public ItemProductDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView productImageView, @NonNull TextView brandTextView, @NonNull TextView productDescriptionTextView, @NonNull TextView productSizeTextView, @NonNull TextView productDisplayPrice, @NonNull TextView deliveryQuantityRetailerTextView, @NonNull TextView deliveryQuantityTextView) {
    this.rootView = rootView;
    this.productImageView = productImageView;
    this.brandTextView = brandTextView;
    this.productDescriptionTextView = productDescriptionTextView;
    this.productSizeTextView = productSizeTextView;
    this.productDisplayPrice = productDisplayPrice;
    this.deliveryQuantityRetailerTextView = deliveryQuantityRetailerTextView;
    this.deliveryQuantityTextView = deliveryQuantityTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies LayoutParams and bind receives the
    // row's root. Inflating with true would return the parent instead.
    View root = inflater.inflate(R.layout.item_product_details, parent, false);
    // A true flag needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailsBinding bind(@NonNull View rootView) {
    // Each lookup sets missingId first. For example, if productDisplayPrice is absent, the first
    // four lookups succeed and the break fires with missingId equal to R.id.productDisplayPrice,
    // which the message then names.
    int missingId;
    missingId_check: {
      missingId = R.id.productImageView;
      ImageView productImageView = rootView.findViewById(missingId);
      if (productImageView == null) {
        break missingId_check;
      }
      missingId = R.id.brandTextView;
      TextView brandTextView = rootView.findViewById(missingId);
      if (brandTextView == null) {
        break missingId_check;
      }
      missingId = R.id.productDescriptionTextView;
      TextView productDescriptionTextView = rootView.findViewById(missingId);
      if (productDescriptionTextView == null) {
        break missingId_check;
      }
      missingId = R.id.productSizeTextView;
      TextView productSizeTextView = rootView.findViewById(missingId);
      if (productSizeTextView == null) {
        break missingId_check;
      }
      missingId = R.id.productDisplayPrice;
      TextView productDisplayPrice = rootView.findViewById(missingId);
      if (productDisplayPrice == null) {
        break missingId_check;
      }
      missingId = R.id.deliveryQuantityRetailerTextView;
      TextView deliveryQuantityRetailerTextView = rootView.findViewById(missingId);
      if (deliveryQuantityRetailerTextView == null) {
        break missingId_check;
      }
      missingId = R.id.deliveryQuantityTextView;
      TextView deliveryQuantityTextView = rootView.findViewById(missingId);
      if (deliveryQuantityTextView == null) {
        break missingId_check;
      }
      // Reached only when all seven views were found; the cast requires the layout's root to be a
      // LinearLayout, or it throws ClassCastException.
      return new ItemProductDetailsBinding((LinearLayout) rootView, productImageView, brandTextView, productDescriptionTextView, productSizeTextView, productDisplayPrice, deliveryQuantityRetailerTextView, deliveryQuantityTextView);
    }
    // getResourceName gives the package:type/name form of the id, so the message reads as a
    // resource name rather than a number.
    String missingName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: " + missingName);
  }
}
