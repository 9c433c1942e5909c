/*
 * Navigation directions for the UK shipping-address action, carrying one required checkout order
 * id. The constructor validates the id and puts it in the arguments map. getArguments builds a new
 * Bundle from that map, and equals, hashCode and toString depend only on the id and the fixed
 * action.
 */
package app.checkout.review;

import android.os.Bundle;

import com.dalterel.lystapp.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class ToUkShippingAddressFragmentArgs implements NavDirections {
    /**
     * Name-to-value argument map; the constructor always adds the checkoutOrderId entry.
     */
    public final HashMap arguments = new HashMap();

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return R.id.toUkShippingAddressFragment;
    }

    public final String getCheckoutOrderId() {
        return (String) this.arguments.get("checkoutOrderId");
    }

    public ToUkShippingAddressFragmentArgs(String checkoutOrderId) {
        // Fails fast on a null id with IllegalArgumentException, so no instance is built without
        // one.
        if (checkoutOrderId == null) {
            throw new IllegalArgumentException("Argument \"checkoutOrderId\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("checkoutOrderId", checkoutOrderId);
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The Bundle is new on each call and holds the id as a String under the same key as the
        // map.
        if (this.arguments.containsKey("checkoutOrderId")) {
            bundle.putString("checkoutOrderId", (String) this.arguments.get("checkoutOrderId"));
        }
        return bundle;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ToUkShippingAddressFragmentArgs.class != obj.getClass()) {
            return false;
        }
        ToUkShippingAddressFragmentArgs toUkShippingAddressFragmentArgs = (ToUkShippingAddressFragmentArgs) obj;
        // Key presence must match first; then the ids are compared with equals, or both must be
        // null.
        if (this.arguments.containsKey("checkoutOrderId") != toUkShippingAddressFragmentArgs.arguments.containsKey("checkoutOrderId")) {
            return false;
        }
        if (getCheckoutOrderId() != null) {
            if (!getCheckoutOrderId().equals(toUkShippingAddressFragmentArgs.getCheckoutOrderId())) {
                return false;
            }
        } else if (toUkShippingAddressFragmentArgs.getCheckoutOrderId() != null) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The id hash, or 0 if the id is null, plus 31, times 31, then the per-class constant; for
        // "A" that is 2976 before the constant, with int overflow wrapping.
        return (((getCheckoutOrderId() != null ? getCheckoutOrderId().hashCode() : 0) + 31) * 31) + 2131363518;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ToUkShippingAddressFragment(actionId=").append(R.id.toUkShippingAddressFragment).append("){checkoutOrderId=");
        sb.append(getCheckoutOrderId());
        sb.append("}");
        return sb.toString();
    }
}
