/*
 * Wraps the two text views of the payment result's next-steps row. inflate builds the row from
 * item_whats_next and passes it to bind. bind finds the confirmation text and then the delivery
 * text, and throws naming the first one missing. bind alone can wrap a row that was inflated
 * elsewhere.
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
 * A payment result row (layout item_whats_next): the confirmation and delivery texts.
 */
public final class ItemWhatsNextBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView whatsNextConfirmationTextView;
  @NonNull public final TextView whatsNextDeliveryTextView;

  public ItemWhatsNextBinding(@NonNull LinearLayout rootView, @NonNull TextView whatsNextConfirmationTextView, @NonNull TextView whatsNextDeliveryTextView) {
    this.rootView = rootView;
    this.whatsNextConfirmationTextView = whatsNextConfirmationTextView;
    this.whatsNextDeliveryTextView = whatsNextDeliveryTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWhatsNextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the row's own root; passing the parent still gives
    // LayoutParams that suit it.
    View root = inflater.inflate(R.layout.item_whats_next, parent, false);
    // A true flag needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWhatsNextBinding bind(@NonNull View rootView) {
    // missingId is set before each lookup. If the confirmation text is found but the delivery text
    // is not, the message names whatsNextDeliveryTextView.
    int missingId;
    missingId_check: {
      missingId = R.id.whatsNextConfirmationTextView;
      TextView whatsNextConfirmationTextView = rootView.findViewById(missingId);
      if (whatsNextConfirmationTextView == null) {
        break missingId_check;
      }
      missingId = R.id.whatsNextDeliveryTextView;
      TextView whatsNextDeliveryTextView = rootView.findViewById(missingId);
      if (whatsNextDeliveryTextView == null) {
        break missingId_check;
      }
      // The cast requires the row's root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new ItemWhatsNextBinding((LinearLayout) rootView, whatsNextConfirmationTextView, whatsNextDeliveryTextView);
    }
    String missingName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: " + missingName);
  }
}
