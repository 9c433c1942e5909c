/*
 * Navigation directions for the payment-method action with one required checkout order id. The
 * constructor saves the id in the arguments map, and getArguments writes it into a fresh Bundle.
 * equals, hashCode and toString read the id through getCheckoutOrderId and combine it with the
 * fixed action.
 */
package app.checkout.review;

import android.os.Bundle;

import com.dalterel.lystapp.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class ToPaymentMethodFragmentArgs implements NavDirections {
    /**
     * Holds arguments by name; checkoutOrderId is always put by the constructor.
     */
    public final HashMap arguments = new HashMap();

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return R.id.toPaymentMethodFragment;
    }

    public final String getCheckoutOrderId() {
        return (String) this.arguments.get("checkoutOrderId");
    }

    public ToPaymentMethodFragmentArgs(String checkoutOrderId) {
        // Rejects null so the navigation target never receives a missing id from this constructor.
        if (checkoutOrderId == null) {
            throw new IllegalArgumentException("Argument \"checkoutOrderId\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("checkoutOrderId", checkoutOrderId);
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Copies only when the key exists; for constructed instances it always does.
        if (this.arguments.containsKey("checkoutOrderId")) {
            bundle.putString("checkoutOrderId", (String) this.arguments.get("checkoutOrderId"));
        }
        return bundle;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, not just any NavDirections.
        if (obj == null || ToPaymentMethodFragmentArgs.class != obj.getClass()) {
            return false;
        }
        ToPaymentMethodFragmentArgs toPaymentMethodFragmentArgs = (ToPaymentMethodFragmentArgs) obj;
        if (this.arguments.containsKey("checkoutOrderId") != toPaymentMethodFragmentArgs.arguments.containsKey("checkoutOrderId")) {
            return false;
        }
        if (getCheckoutOrderId() != null) {
            if (!getCheckoutOrderId().equals(toPaymentMethodFragmentArgs.getCheckoutOrderId())) {
                return false;
            }
        } else if (toPaymentMethodFragmentArgs.getCheckoutOrderId() != null) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The null branch gives 31 * 31 = 961 plus the constant; for id "A" it gives (65 + 31) *
        // 31 = 2976 plus the constant.
        return (((getCheckoutOrderId() != null ? getCheckoutOrderId().hashCode() : 0) + 31) * 31) + 2131363513;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ToPaymentMethodFragment(actionId=").append(R.id.toPaymentMethodFragment).append("){checkoutOrderId=");
        sb.append(getCheckoutOrderId());
        sb.append("}");
        return sb.toString();
    }
}
