/*
 * Represents a filter tree node with a depth level, a FilterType enum and a mutable
 * QuickFilterAction state, and converts it to a Parcel. writeToParcel writes the scalars, the enum
 * by name, the state as a nested Parcelable, the child count and then each child recursively.
 * AdvancedFiltersCreator reads that exact sequence back, so both sides must keep the same order.
 */
package app.filters2

import android.os.Parcel
import android.os.Parcelable
import app.feed.listeners.QuickFilterAction

data class AdvancedFilters(
    val level: Int,

    val value: String,
    val available: Boolean,
    val active: Boolean,
    val type: FilterType,
    val label: String,

    val preFilter: Boolean,
    var state: QuickFilterAction,
    val children: List<AdvancedFilters>
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(level)
        dest.writeString(value)
        dest.writeInt(if (available) 1 else 0)
        dest.writeInt(if (active) 1 else 0)
        // The enum is stored by name, so renaming or removing a FilterType constant makes valueOf
        // throw IllegalArgumentException for parcels written before the change.
        dest.writeString(type.name)
        dest.writeString(label)
        dest.writeInt(if (preFilter) 1 else 0)
        dest.writeParcelable(state, flags)
        dest.writeInt(children.size)
        val iterator = children.iterator()
        while (iterator.hasNext()) iterator.next().writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class AdvancedFiltersCreator : android.os.Parcelable.Creator<AdvancedFilters> {
        override fun createFromParcel(parcel: android.os.Parcel): AdvancedFilters {
            val level = parcel.readInt()
            val value = parcel.readString()!!
            val available = parcel.readInt() != 0
            val active = parcel.readInt() != 0
            val type = app.filters2.FilterType.valueOf(parcel.readString()!!)
            val label = parcel.readString()!!
            val preFilter = parcel.readInt() != 0
            // This class's loader is passed so the QuickFilterAction class can be resolved. A null
            // result throws through !!.
            val state = parcel.readParcelable<app.feed.listeners.QuickFilterAction>(app.filters2.AdvancedFilters::class.java.getClassLoader())!!
            val size = parcel.readInt()
            val children = ArrayList<AdvancedFilters>(size)
            // Each child consumes exactly one recursive record written after the count.
            repeat(size) { children.add(CREATOR.createFromParcel(parcel)) }
            return AdvancedFilters(level, value, available, active, type, label, preFilter, state, children)
        }

        override fun newArray(size: Int): Array<AdvancedFilters?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdvancedFilters> = AdvancedFiltersCreator()
    }
}
