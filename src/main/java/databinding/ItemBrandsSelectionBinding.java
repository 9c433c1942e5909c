/*
 * Wraps one brand tile's views as typed fields. bind looks up the four children of a tile that is
 * already inflated, in a fixed order, and returns a binding only when all of them are present. The
 * class has no inflate, so the tile is inflated elsewhere and passed in.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.dalterel.lystapp.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * A brand tile of the add-brand list (layout item_brands_selection): its image, the initials shown
 * without one, the followed mark and the name.
 */
public final class ItemBrandsSelectionBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final ShapeableImageView brandItemImage;
  @NonNull public final MaterialTextView brandItemImagePlaceholderText;
  @NonNull public final FrameLayout brandItemSelection;
  @NonNull public final MaterialTextView brandItemText;

  public ItemBrandsSelectionBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView brandItemImage,
      @NonNull MaterialTextView brandItemImagePlaceholderText, @NonNull FrameLayout brandItemSelection,
      @NonNull MaterialTextView brandItemText) {
    this.rootView = rootView;
    this.brandItemImage = brandItemImage;
    this.brandItemImagePlaceholderText = brandItemImagePlaceholderText;
    this.brandItemSelection = brandItemSelection;
    this.brandItemText = brandItemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandsSelectionBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here first. When a lookup returns null, the break leaves the
    // labelled block with the missing view's id still set.
    int missingId;
    missingId_check: {
      missingId = R.id.brandItemImage;
      ShapeableImageView brandItemImage = rootView.findViewById(missingId);
      if (brandItemImage == null) {
        // break skips the remaining lookups and the return, and lands on the throw below.
        break missingId_check;
      }
      missingId = R.id.brandItemImagePlaceholderText;
      MaterialTextView brandItemImagePlaceholderText = rootView.findViewById(missingId);
      if (brandItemImagePlaceholderText == null) {
        break missingId_check;
      }
      missingId = R.id.brandItemSelection;
      FrameLayout brandItemSelection = rootView.findViewById(missingId);
      if (brandItemSelection == null) {
        break missingId_check;
      }
      missingId = R.id.brandItemText;
      MaterialTextView brandItemText = rootView.findViewById(missingId);
      if (brandItemText == null) {
        break missingId_check;
      }
      // Reached only when all four views were found; the cast requires the tile's root to be a
      // ConstraintLayout.
      return new ItemBrandsSelectionBinding((ConstraintLayout) rootView, brandItemImage, brandItemImagePlaceholderText,
          brandItemSelection, brandItemText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. An id
    // the resources don't know makes it throw Resources.NotFoundException instead.
    String missingName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: " + missingName);
  }
}
