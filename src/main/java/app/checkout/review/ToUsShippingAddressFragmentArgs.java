/*
 * Navigation directions for the US shipping-address action, with a single required checkout order
 * id. Construction checks the id and stores it in the arguments map, and getArguments copies it
 * into a fresh Bundle. The equality, hash and string forms combine that id with the fixed action.
 */
package app.checkout.review;

import android.os.Bundle;

import com.dalterel.lystapp.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class ToUsShippingAddressFragmentArgs implements NavDirections {
    /**
     * Argument values keyed by name; construction always sets checkoutOrderId.
     */
    public final HashMap arguments = new HashMap();

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return R.id.toUsShippingAddressFragment;
    }

    public final String getCheckoutOrderId() {
        return (String) this.arguments.get("checkoutOrderId");
    }

    public ToUsShippingAddressFragmentArgs(String checkoutOrderId) {
        // A null id is refused here with IllegalArgumentException, before the map is touched.
        if (checkoutOrderId == null) {
            throw new IllegalArgumentException("Argument \"checkoutOrderId\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("checkoutOrderId", checkoutOrderId);
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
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
        if (obj == null || ToUsShippingAddressFragmentArgs.class != obj.getClass()) {
            return false;
        }
        ToUsShippingAddressFragmentArgs toUsShippingAddressFragmentArgs = (ToUsShippingAddressFragmentArgs) obj;
        // Unequal if only one side has the key; otherwise the ids are compared null-safely, and
        // two nulls are equal.
        if (this.arguments.containsKey("checkoutOrderId") != toUsShippingAddressFragmentArgs.arguments.containsKey("checkoutOrderId")) {
            return false;
        }
        if (getCheckoutOrderId() != null) {
            if (!getCheckoutOrderId().equals(toUsShippingAddressFragmentArgs.getCheckoutOrderId())) {
                return false;
            }
        } else if (toUsShippingAddressFragmentArgs.getCheckoutOrderId() != null) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // For id "ab" the hash is (3105 + 31) * 31 = 97216 plus the per-class constant; a null id
        // gives 961 plus the constant.
        return (((getCheckoutOrderId() != null ? getCheckoutOrderId().hashCode() : 0) + 31) * 31) + 2131363519;
    }

    public final String toString() {
        // For id 42 the result ends with {checkoutOrderId=42}, after the action name and its
        // numeric id.
        StringBuilder sb = new StringBuilder("ToUsShippingAddressFragment(actionId=").append(R.id.toUsShippingAddressFragment).append("){checkoutOrderId=");
        sb.append(getCheckoutOrderId());
        sb.append("}");
        return sb.toString();
    }
}
