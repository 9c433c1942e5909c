/*
 * Describes one navigation step toward checkout with an item id and a size. The constructor puts
 * both into the values map. getArguments copies them into a new Bundle for the navigation library.
 * The getters, equals, hashCode and toString read the same map, so any change to the public map
 * shows up in all of them.
 */
package app.productdetails2;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import com.dalterel.lystapp.R;

import java.util.HashMap;

/**
 * Navigation action carrying itemId and size; getActionId() returns its action id.
 */
public final class ActionPdpToCheckout implements NavDirections {
  public final HashMap values = new HashMap();

  public ActionPdpToCheckout(int itemId, String size) {
    this.values.put("itemId", itemId);
    this.values.put("size", size);
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Bundle getArguments() {
    Bundle __result = new Bundle();
    if (values.containsKey("itemId")) {
      // The constructor always stores itemId, so this branch runs unless the public map was
      // edited. The cast unboxes the stored Integer.
      int itemId = (int) values.get("itemId");
      __result.putInt("itemId", itemId);
    }
    if (values.containsKey("size")) {
      String size = (String) values.get("size");
      // size may be null, and putString then stores a null value under the key.
      __result.putString("size", size);
    }
    return __result;
  }

  @Override
  public final int getActionId() {
    return R.id.action_pdp_to_checkout;
  }

  @SuppressWarnings("unchecked")
  public final int getItemId() {
    // Unboxes the stored Integer, so this throws NullPointerException if itemId has been removed
    // from the map.
    return (int) values.get("itemId");
  }

  @SuppressWarnings("unchecked")
  public final String getSize() {
    return (String) values.get("size");
  }

  @Override
  @SuppressWarnings("unchecked")
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionPdpToCheckout that = (ActionPdpToCheckout) object;
    if (values.containsKey("itemId") != that.values.containsKey("itemId")) {
      return false;
    }
    if (getItemId() != that.getItemId()) {
      return false;
    }
    if (values.containsKey("size") != that.values.containsKey("size")) {
      return false;
    }
    // Null-safe comparison: two null sizes count as equal.
    if (getSize() != null ? !getSize().equals(that.getSize()) : that.getSize() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    result = 31 * result + getItemId();
    result = 31 * result + (getSize() != null ? getSize().hashCode() : 0);
    // Adds the action id. Example: itemId 5, size null gives ((31 + 5) * 31 + 0) * 31 + getActionId() =
    // 34596 + getActionId().
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public final String toString() {
    return "ActionPdpToCheckout(actionId=" + getActionId() + "){"
        + "itemId=" + getItemId()
        + ", size=" + getSize()
        + "}";
  }
}
