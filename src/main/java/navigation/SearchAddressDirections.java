/*
 * Describes the navigation action to the address search screen, carrying one required
 * AddressSearchSource. The constructor rejects null and stores the source in a map. getArguments
 * turns it into a Bundle entry, while getSource, equals, hashCode and toString read the same map.
 */
package navigation;

import android.os.Bundle;
import android.os.Parcelable;

import com.dalterel.lystapp.R;
import com.dalterel.native_checkout.address.search.view.AddressSearchSource;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class SearchAddressDirections implements NavDirections {

    public final HashMap args = new HashMap();

    public SearchAddressDirections(@androidx.annotation.NonNull AddressSearchSource source) {
        // The NonNull annotation is not enforced at run time, so this check is what keeps source
        // from being stored as null.
        if (source == null) {
            throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
        }
        args.put("source", source);
    }


    @SuppressWarnings("unchecked") @Override
    public final Bundle getArguments() {
        Bundle __result = new Bundle();
        if (args.containsKey("source")) {
            AddressSearchSource source = (AddressSearchSource) args.get("source");
            // The branch depends on AddressSearchSource's declared type: a Parcelable type goes in
            // with putParcelable, otherwise a Serializable one goes in with putSerializable. An
            // enum takes the Serializable branch because every Java enum is Serializable, and a
            // null value also takes the parcelable path.
            if (Parcelable.class.isAssignableFrom(AddressSearchSource.class) || source == null) {
                __result.putParcelable("source", Parcelable.class.cast(source));
            } else if (Serializable.class.isAssignableFrom(AddressSearchSource.class)) {
                __result.putSerializable("source", Serializable.class.cast(source));
            } else {
                throw new UnsupportedOperationException(AddressSearchSource.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }


    @SuppressWarnings("unchecked") @androidx.annotation.NonNull
    public final AddressSearchSource getSource() {
        return (AddressSearchSource) args.get("source");
    }


    @Override
    @SuppressWarnings("RedundantIfStatement")
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        SearchAddressDirections that = (SearchAddressDirections) object;

        if (args.containsKey("source") != that.args.containsKey("source")) {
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
        // Starts from 1, so a null source gives 31 * 31 + actionId = 961 + actionId; a real source
        // adds 31 times its hashCode to that sum.
        result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }


    @Override
    public final int getActionId() {
        return R.id.toSearchAddressFragment;
    }


    @Override
    public final String toString() {
        return "ToSearchAddressFragment(actionId=" + getActionId() + "){"
                + "source=" + getSource()
                + "}";
    }
}
