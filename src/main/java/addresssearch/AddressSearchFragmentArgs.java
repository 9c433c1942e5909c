/*
 * Holds the arguments for an address search screen: one required AddressSearchSource under the key
 * "source", kept in the values map. fromBundle is the way to get a filled instance, because the
 * no-argument constructor leaves the map empty. It rejects a missing key or a null value.
 * getSource reads the map, and equals, hashCode and toString all go through it.
 */
package addresssearch;

import android.os.Bundle;
import android.os.Parcelable;

import com.dalterel.native_checkout.address.search.view.AddressSearchSource;

import java.io.Serializable;
import java.util.HashMap;

public final class AddressSearchFragmentArgs implements androidx.navigation.NavArgs {
  public final HashMap values = new HashMap();

  public AddressSearchFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static AddressSearchFragmentArgs fromBundle(Bundle bundle) {
    AddressSearchFragmentArgs __result = new AddressSearchFragmentArgs();
    // Set before the get below so the bundle can resolve the AddressSearchSource class when it
    // unpacks the stored value.
    bundle.setClassLoader(AddressSearchFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("source")) {
      // Throws before reading unless AddressSearchSource is Parcelable or Serializable, the forms
      // this check accepts.
      if (!Parcelable.class.isAssignableFrom(AddressSearchSource.class) && !Serializable.class.isAssignableFrom(AddressSearchSource.class)) {
        throw new UnsupportedOperationException(AddressSearchSource.class.getName() + " must implement Parcelable or Serializable or must "
            + "be an Enum.");
      }
      AddressSearchSource source = (AddressSearchSource) bundle.get("source");
      if (source == null) {
        throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("source", source);
    } else {
      throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public final AddressSearchSource getSource() {
    return (AddressSearchSource) values.get("source");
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
    AddressSearchFragmentArgs that = (AddressSearchFragmentArgs) object;
    // An empty instance from the constructor differs from a filled one at this point, before the
    // sources are compared.
    if (values.containsKey("source") != that.values.containsKey("source")) {
      return false;
    }
    if (getSource() != null ? !getSource().equals(that.getSource()) : that.getSource() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // Example: a null source gives 31 * 1 + 0 = 31.
    result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "SearchAddressFragmentArgs{"
        + "source=" + getSource()
        + "}";
  }
}
