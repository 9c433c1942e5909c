/*
 * Describes a navigation action to the create-list screen that carries a product id and an image
 * string. Both values are required at construction and are kept in a map keyed by argument name.
 * When the navigation library asks for them, they are copied into a Bundle. Equality and hashing
 * compare both values.
 */
package app.userlists;

import android.os.Bundle;

import com.dalterel.lystapp.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class SaveToCreateUglAction implements NavDirections {
    /**
     * Only the constructor writes to this map, so after successful construction both keys are
     * present with non-null values.
     */
    public final HashMap arguments = new HashMap();

    public SaveToCreateUglAction(String productId, String image) {
        super();
        // productId is checked first, so when both values are null the exception names productId.
        if (productId != null) {
            this.arguments.put("productId", productId);
            if (image == null) {
                throw new IllegalArgumentException("Argument \"image\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("image", image);
            return;
        }
        throw new IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value.");
    }

    @Override
    public final int getActionId() {
        // Fixed id of the navigation action this object triggers.
        return R.id.action_save_to_create_ugl;
    }

    @Override
    public final Bundle getArguments() {
        Bundle __result = new Bundle();
        // Each containsKey guard leaves an absent key out of the bundle instead of writing a null
        // entry.
        if (this.arguments.containsKey("productId")) {
            __result.putString("productId", (String) this.arguments.get("productId"));
        }
        if (this.arguments.containsKey("image")) {
            __result.putString("image", (String) this.arguments.get("image"));
        }
        return __result;
    }

    public final String getProductId() {
        return (String) this.arguments.get("productId");
    }

    public final String getImage() {
        return (String) this.arguments.get("image");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SaveToCreateUglAction that = (SaveToCreateUglAction) object;
        // Compares key presence and then the value null-safely, first for productId and then for
        // image; any difference returns false.
        if (this.arguments.containsKey("productId") != that.arguments.containsKey("productId")) {
            return false;
        }
        if (getProductId() != null) {
            if (!getProductId().equals(that.getProductId())) {
                return false;
            }
        } else if (that.getProductId() != null) {
            return false;
        }
        if (this.arguments.containsKey("image") != that.arguments.containsKey("image")) {
            return false;
        }
        if (getImage() != null) {
            if (getImage().equals(that.getImage())) {
                return true;
            }
            return false;
        } else if (that.getImage() != null) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int result = 1;
        result = 31 * result + (getProductId() != null ? getProductId().hashCode() : 0);
        result = 31 * result + (getImage() != null ? getImage().hashCode() : 0);
        // A fixed constant is added last; for example, with both values null the result is
        // 31*(31*(31*1+0)+0) plus the constant, that is 29791 plus the constant.
        result = 31 * result + 2131361902;
        return result;
    }

    @Override
    public final String toString() {
        // A null value would print as the text null.
        return "ActionSaveToCreateUgl(actionId=" + getActionId() + "){productId=" + getProductId() + ", image=" + getImage() + "}";
    }
}
