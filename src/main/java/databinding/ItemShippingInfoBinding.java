/*
 * Wraps the two text views of the shipping row. inflate builds the row and hands it to bind. bind
 * finds both texts by id and throws, naming the first missing one; it can also wrap a row that was
 * inflated elsewhere.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dalterel.lystapp.R;

/**
 * A payment result row (layout item_shipping_info): the estimated shipping and free returns texts.
 */
public final class ItemShippingInfoBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView freeShippingTextView;
  @NonNull public final TextView freeReturnsTextView;

  public ItemShippingInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView freeShippingTextView, @NonNull TextView freeReturnsTextView) {
    this.rootView = rootView;
    this.freeShippingTextView = freeShippingTextView;
    this.freeReturnsTextView = freeReturnsTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShippingInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind always receives the row's root, not the parent. With true,
    // inflate would return the parent.
    View root = inflater.inflate(R.layout.item_shipping_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShippingInfoBinding bind(@NonNull View rootView) {
    // missingId holds the id of the lookup in progress. If freeShippingTextView is found but
    // freeReturnsTextView is not, the message names freeReturnsTextView.
    int missingId;
    missingId_check: {
      missingId = R.id.freeShippingTextView;
      TextView freeShippingTextView = rootView.findViewById(missingId);
      if (freeShippingTextView == null) {
        break missingId_check;
      }
      missingId = R.id.freeReturnsTextView;
      TextView freeReturnsTextView = rootView.findViewById(missingId);
      if (freeReturnsTextView == null) {
        break missingId_check;
      }
      // The cast requires the row's root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new ItemShippingInfoBinding((LinearLayout) rootView, freeShippingTextView, freeReturnsTextView);
    }
    String missingName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: " + missingName);
  }
}
