/*
 * Navigation directions for the delivery-method action, carrying one required checkout order id as
 * a String. The constructor stores the id in the arguments map, and getArguments copies it into a
 * fresh Bundle under the same key. equals, hashCode and toString are based on that id plus the
 * fixed action.
 */
package app.checkout.review;

import android.os.Bundle;

import com.dalterel.lystapp.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class ToDeliveryMethodFragmentArgs implements NavDirections {
    /**
     * Keyed by argument name; the constructor puts checkoutOrderId on every successful
     * construction, so the containsKey checks below hold for instances built here.
     */
    public final HashMap arguments = new HashMap();

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return R.id.toDeliveryMethodFragment;
    }

    public final String getCheckoutOrderId() {
        return (String) this.arguments.get("checkoutOrderId");
    }

    public ToDeliveryMethodFragmentArgs(String checkoutOrderId) {
        // Null ids are rejected here, so the id stored by the constructor is non-null.
        if (checkoutOrderId == null) {
            throw new IllegalArgumentException("Argument \"checkoutOrderId\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("checkoutOrderId", checkoutOrderId);
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        // A new Bundle is built on each call, so changes a caller makes to it do not reach the
        // map.
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("checkoutOrderId")) {
            bundle.putString("checkoutOrderId", (String) this.arguments.get("checkoutOrderId"));
        }
        return bundle;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ToDeliveryMethodFragmentArgs.class != obj.getClass()) {
            return false;
        }
        ToDeliveryMethodFragmentArgs toDeliveryMethodFragmentArgs = (ToDeliveryMethodFragmentArgs) obj;
        if (this.arguments.containsKey("checkoutOrderId") != toDeliveryMethodFragmentArgs.arguments.containsKey("checkoutOrderId")) {
            return false;
        }
        if (getCheckoutOrderId() != null) {
            if (!getCheckoutOrderId().equals(toDeliveryMethodFragmentArgs.getCheckoutOrderId())) {
                return false;
            }
        } else if (toDeliveryMethodFragmentArgs.getCheckoutOrderId() != null) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Adds a fixed per-class constant to (id hash + 31) * 31; for id "A" that is (65 + 31) *
        // 31 = 2976 before the constant. Large hashes wrap in int arithmetic.
        return (((getCheckoutOrderId() != null ? getCheckoutOrderId().hashCode() : 0) + 31) * 31) + 2131363510;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ToDeliveryMethodFragment(actionId=").append(R.id.toDeliveryMethodFragment).append("){checkoutOrderId=");
        sb.append(getCheckoutOrderId());
        sb.append("}");
        return sb.toString();
    }
}
