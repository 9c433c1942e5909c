/*
 * Navigation directions whose item id and size live in a map. getArguments copies each present key
 * into a Bundle, while equals, hashCode and toString read the same values through the getters.
 */
package app.allstores;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import com.dalterel.lystapp.R;

import java.util.HashMap;

/**
 * Navigation action from all stores to checkout, carrying the item id and size.
 */
public final class AllStoresToCheckoutArgs implements NavDirections {

    /**
     * The constructor puts both keys, so for an instance left as built every containsKey check
     * below succeeds.
     */
    public final HashMap arguments = new HashMap();

    public AllStoresToCheckoutArgs(int itemId, String size) {
        arguments.put("itemId", itemId);
        // The size may be null; getArguments() then stores a null string under "size".
        arguments.put("size", size);
    }

    @Override
    public final int getActionId() {
        return R.id.action_all_stores_to_checkout;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("itemId")) {
            int itemId = (Integer) arguments.get("itemId");
            __result.putInt("itemId", itemId);
        }
        if (arguments.containsKey("size")) {
            String size = (String) arguments.get("size");
            __result.putString("size", size);
        }
        return __result;
    }

    public final int getItemId() {
        // The Object is cast to int by unboxing an Integer, so a missing or null itemId would
        // throw.
        return (int) arguments.get("itemId");
    }

    public final String getSize() {
        return (String) arguments.get("size");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        AllStoresToCheckoutArgs that = (AllStoresToCheckoutArgs) object;
        // Key presence is compared before each value, so a map lacking a key on only one side is
        // unequal.
        if (arguments.containsKey("itemId") != that.arguments.containsKey("itemId")) {
            return false;
        }
        if (getItemId() != that.getItemId()) {
            return false;
        }
        if (arguments.containsKey("size") != that.arguments.containsKey("size")) {
            return false;
        }
        // Null-safe: two null sizes match, while null against a non-null size does not.
        if (getSize() != null ? !getSize().equals(that.getSize()) : that.getSize() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Worked example: itemId 5 with a null size gives 31*1+5 = 36, then 31*36+0 = 1116, then
        // 31*1116 plus the action id.
        result = 31 * result + getItemId();
        result = 31 * result + (getSize() != null ? getSize().hashCode() : 0);
        result = 31 * result + R.id.action_all_stores_to_checkout;
        return result;
    }

    @Override
    public final String toString() {
        return "ActionAllStoresToCheckout(actionId=" + R.id.action_all_stores_to_checkout + "){"
                + "itemId=" + getItemId()
                + ", size=" + getSize()
                + "}";
    }
}
