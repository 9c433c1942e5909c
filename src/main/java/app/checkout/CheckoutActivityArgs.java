/*
 * Holds the checkout screen's two navigation arguments, an int item id and a non-null size string.
 * fromBundle reads them from a Bundle and stores them in a map keyed by argument name. The getters
 * read that map, and equals, hashCode and toString are built from the same two values, so
 * instances with matching item id and size compare equal.
 */
package app.checkout;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public final class CheckoutActivityArgs implements NavArgs {
    /**
     * Keys are "itemId" with a boxed Integer and "size" with a String; fromBundle puts both before
     * it returns.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Checks itemId first, then size, and throws IllegalArgumentException for the first one
     * missing or for a null size, so any instance it returns has both keys.
     */
    public static CheckoutActivityArgs fromBundle(Bundle bundle) {
        CheckoutActivityArgs checkoutActivityArgs = new CheckoutActivityArgs();
        bundle.setClassLoader(CheckoutActivityArgs.class.getClassLoader());
        if (bundle.containsKey("itemId")) {
            int itemId = bundle.getInt("itemId");
            checkoutActivityArgs.arguments.put("itemId", Integer.valueOf(itemId));
            if (bundle.containsKey("size")) {
                String string = bundle.getString("size");
                if (string == null) {
                    throw new IllegalArgumentException("Argument \"size\" is marked as non-null but was passed a null value.");
                }
                checkoutActivityArgs.arguments.put("size", string);
                return checkoutActivityArgs;
            }
            throw new IllegalArgumentException("Required argument \"size\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"itemId\" is missing and does not have an android:defaultValue");
    }

    public final int getItemId() {
        return ((Integer) this.arguments.get("itemId")).intValue();
    }

    public final String getSize() {
        return (String) this.arguments.get("size");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && CheckoutActivityArgs.class == obj.getClass()) {
            CheckoutActivityArgs checkoutActivityArgs = (CheckoutActivityArgs) obj;
            // Compares whether each key is present as well as the item id values, then compares
            // sizes with equals, treating two null sizes as equal.
            if (this.arguments.containsKey("itemId") == checkoutActivityArgs.arguments.containsKey("itemId") && getItemId() == checkoutActivityArgs.getItemId() && this.arguments.containsKey("size") == checkoutActivityArgs.arguments.containsKey("size")) {
                if (getSize() != null) {
                    if (getSize().equals(checkoutActivityArgs.getSize())) {
                        return true;
                    }
                } else if (checkoutActivityArgs.getSize() == null) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: itemId 5 and size "M" give (5 + 31) * 31 = 1116 plus "M".hashCode() of 77,
        // which is 1193; a null size leaves just 1116.
        return getSize() != null ? getSize().hashCode() + ((getItemId() + 31) * 31) : (getItemId() + 31) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("CheckoutActivityArgs{itemId=");
        builder.append(getItemId());
        builder.append(", size=");
        builder.append(getSize());
        builder.append("}");
        return builder.toString();
    }
}
