/*
 * Navigation directions for the order-outcome action, holding a single required checkout order id.
 * The id goes into the arguments map at construction and is copied into a new Bundle by
 * getArguments. Equality, hashing and the string form depend only on that id and the fixed action.
 */
package app.checkout.review;

import android.os.Bundle;

import com.dalterel.lystapp.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class ToOrderOutcomeFragmentArgs implements NavDirections {
    /**
     * Maps argument names to values; construction always adds checkoutOrderId.
     */
    public final HashMap arguments = new HashMap();

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return R.id.toOrderOutcomeFragment;
    }

    public final String getCheckoutOrderId() {
        return (String) this.arguments.get("checkoutOrderId");
    }

    public ToOrderOutcomeFragmentArgs(String checkoutOrderId) {
        // A null id throws IllegalArgumentException before anything is stored.
        if (checkoutOrderId == null) {
            throw new IllegalArgumentException("Argument \"checkoutOrderId\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("checkoutOrderId", checkoutOrderId);
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The key is present for instances built by the constructor, so the Bundle carries the id
        // under checkoutOrderId.
        if (this.arguments.containsKey("checkoutOrderId")) {
            bundle.putString("checkoutOrderId", (String) this.arguments.get("checkoutOrderId"));
        }
        return bundle;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ToOrderOutcomeFragmentArgs.class != obj.getClass()) {
            return false;
        }
        ToOrderOutcomeFragmentArgs toOrderOutcomeFragmentArgs = (ToOrderOutcomeFragmentArgs) obj;
        // Instances differ if only one holds the key; otherwise the ids are compared null-safely,
        // with two nulls counting as equal.
        if (this.arguments.containsKey("checkoutOrderId") != toOrderOutcomeFragmentArgs.arguments.containsKey("checkoutOrderId")) {
            return false;
        }
        if (getCheckoutOrderId() != null) {
            if (!getCheckoutOrderId().equals(toOrderOutcomeFragmentArgs.getCheckoutOrderId())) {
                return false;
            }
        } else if (toOrderOutcomeFragmentArgs.getCheckoutOrderId() != null) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // For id "ab", the hash is 3105, so (3105 + 31) * 31 = 97216, and then the per-class
        // constant is added; the arithmetic wraps on overflow.
        return (((getCheckoutOrderId() != null ? getCheckoutOrderId().hashCode() : 0) + 31) * 31) + 2131363512;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ToOrderOutcomeFragment(actionId=").append(R.id.toOrderOutcomeFragment).append("){checkoutOrderId=");
        sb.append(getCheckoutOrderId());
        sb.append("}");
        return sb.toString();
    }
}
