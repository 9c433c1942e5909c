/*
 * Holds one node of a filter tree (string value, type, label, three flags and nested children) and
 * converts it to an Android Parcel and back. writeToParcel writes the scalars, the child count and
 * then each child recursively, depth first. AdvancedFilterResponseCreator reads the same sequence
 * and rebuilds the children through CREATOR, so the two methods must change together.
 */
package app.filters2

import android.os.Parcel
import android.os.Parcelable

data class AdvancedFilterResponse(
    val value: String,
    val type: String,
    val label: String,
    val children: List<AdvancedFilterResponse>,
    val available: Boolean,
    val active: Boolean,
    val preFilter: Boolean
) : Parcelable {

    // Fields are hashed and printed in parcel order, not constructor order.
    override fun hashCode(): Int {
        // Combines all seven properties with multiplier 31, which are the same ones the generated
        // equals compares, so equal objects hash equally.
        var result = value.hashCode()
        result = 31 * result + (if (available) 1 else 0)
        result = 31 * result + (if (active) 1 else 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + (if (preFilter) 1 else 0)
        result = 31 * result + children.hashCode()
        return result
    }

    override fun toString(): String {
        return "AdvancedFilterResponse(value=$value, available=$available, active=$active, type=$type, " +
            "label=$label, preFilter=$preFilter, children=$children)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
        dest.writeInt(if (available) 1 else 0)
        dest.writeInt(if (active) 1 else 0)
        dest.writeString(type)
        dest.writeString(label)
        dest.writeInt(if (preFilter) 1 else 0)
        // The count goes before the children so the reader knows how many recursive records
        // follow. For example, two leaf children write 2 and then two records that each end in 0.
        dest.writeInt(children.size)
        val iterator = children.iterator()
        while (iterator.hasNext()) iterator.next().writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class AdvancedFilterResponseCreator : android.os.Parcelable.Creator<AdvancedFilterResponse> {
        override fun createFromParcel(parcel: android.os.Parcel): AdvancedFilterResponse {
            // A null string in the parcel throws here instead of producing a node.
            val value = parcel.readString()!!
            val available = parcel.readInt() != 0
            val active = parcel.readInt() != 0
            val type = parcel.readString()!!
            val label = parcel.readString()!!
            val preFilter = parcel.readInt() != 0
            val size = parcel.readInt()
            val children = ArrayList<AdvancedFilterResponse>(size)
            repeat(size) { children.add(CREATOR.createFromParcel(parcel)) }
            // The read order differs from the constructor order, so the arguments are placed by
            // constructor position.
            return AdvancedFilterResponse(value, type, label, children, available, active, preFilter)
        }

        override fun newArray(size: Int): Array<AdvancedFilterResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdvancedFilterResponse> = AdvancedFilterResponseCreator()
    }
}
