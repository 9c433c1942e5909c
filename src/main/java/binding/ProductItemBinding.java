/*
 * Binds a product row whose root view is a MaterialCardView. bind checks seven child ids through
 * ViewFinder and returns a binding that holds the card, the product image and the title and
 * subtitle texts. The arrow, bullet separator, now text and push icon must be present for bind to
 * succeed, but they are not kept in the binding. getRoot hands back the card.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.dalterel.lystapp.R;

import app.device.ViewFinder;
import androidx.viewbinding.ViewBinding;

public final class ProductItemBinding implements ViewBinding {
  @NonNull public final AppCompatImageView productImage;

  @NonNull public final MaterialCardView card;

  @NonNull public final MaterialTextView subtitle;

  @NonNull public final MaterialTextView title;

  public ProductItemBinding(
      @NonNull AppCompatImageView productImage,
      @NonNull MaterialCardView card,
      @NonNull MaterialTextView subtitle,
      @NonNull MaterialTextView title) {
    this.productImage = productImage;
    this.card = card;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public static ProductItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break straight to the shared error. id is set
    // before every lookup, so it names the missing view; for example, with subtitle absent, id is
    // R.id.subtitle and the first five lookups have already passed.
    missingId: {
      id = R.id.arrow;
      // Each result is cast to its expected type, so a view of another class at that id throws
      // ClassCastException instead of being reported as missing.
      AppCompatImageView arrow = (AppCompatImageView) ViewFinder.findChildViewById(R.id.arrow, rootView);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.bulletSeparator;
      AppCompatImageView bulletSeparator = (AppCompatImageView) ViewFinder.findChildViewById(R.id.bulletSeparator, rootView);
      if (bulletSeparator == null) {
        break missingId;
      }

      id = R.id.nowText;
      MaterialTextView nowText = (MaterialTextView) ViewFinder.findChildViewById(R.id.nowText, rootView);
      if (nowText == null) {
        break missingId;
      }

      id = R.id.productImage;
      AppCompatImageView productImage = (AppCompatImageView) ViewFinder.findChildViewById(R.id.productImage, rootView);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.pushIcon;
      ShapeableImageView pushIcon = (ShapeableImageView) ViewFinder.findChildViewById(R.id.pushIcon, rootView);
      if (pushIcon == null) {
        break missingId;
      }

      // The root itself is the card. This cast happens mid-sequence, so a non-card root fails with
      // ClassCastException before subtitle and title are checked.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.subtitle;
      MaterialTextView subtitle = (MaterialTextView) ViewFinder.findChildViewById(R.id.subtitle, rootView);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = (MaterialTextView) ViewFinder.findChildViewById(R.id.title, rootView);
      if (title == null) {
        break missingId;
      }

      return new ProductItemBinding(productImage, card, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return card;
  }
}
