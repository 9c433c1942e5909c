package ac

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcel helper shared by the size sections' CREATORs: reads one item with [creator], adds it to
 * [list] and returns the next index ([index] + [step]), so a read loop runs until the count is reached.
 */
object NudgeTypes {
    @JvmStatic
    fun <T> addFromParcel(
        creator: Parcelable.Creator<T>,
        parcel: Parcel,
        list: MutableList<in T>,
        index: Int,
        step: Int
    ): Int {
        list.add(creator.createFromParcel(parcel))
        return index + step
    }
}
