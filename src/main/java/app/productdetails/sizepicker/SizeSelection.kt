/*
 * Represents the size picked in the size picker, or no pick, as a Parcelable so it can be carried
 * in a Parcel. SelectedSize writes its fields in a fixed order, and its CREATOR reads them back in
 * that same order. NoSelection writes a single marker int, and its CREATOR always returns the
 * shared NONE instance.
 */
package app.productdetails.sizepicker

import android.os.Parcel
import android.os.Parcelable

sealed class SizeSelection : Parcelable {
    data class SelectedSize(
        val selectedSizeId: String,
        val selectedSizeText: String,
        val selectedSchema: String,
        val inStock: Boolean,
        val isSizePinned: Boolean,
        val rawSize: String?,
        val createNotification: Boolean
    ) : SizeSelection() {
        /**
         * The field order here must match createFromParcel exactly. Booleans are stored as the
         * ints 1 or 0, and rawSize may be written as null.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(selectedSizeId)
            out.writeString(selectedSizeText)
            out.writeString(selectedSchema)
            out.writeInt(if (inStock) 1 else 0)
            out.writeInt(if (isSizePinned) 1 else 0)
            out.writeString(rawSize)
            out.writeInt(if (createNotification) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField val CREATOR = object : Parcelable.Creator<SelectedSize> {
                // Reads the fields in write order. The first three strings use !!, so a null in
                // any of those slots throws, while rawSize stays nullable.
                override fun createFromParcel(parcel: Parcel) = SelectedSize(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readInt() != 0
                )

                override fun newArray(size: Int): Array<SelectedSize?> = arrayOfNulls(size)
            }
        }
    }

    class NoSelection : SizeSelection() {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            val NONE = NoSelection()

            @JvmField val CREATOR = object : Parcelable.Creator<NoSelection> {
                override fun createFromParcel(parcel: Parcel): NoSelection {
                    @Suppress("UNUSED_EXPRESSION")
                    parcel.readInt() // Always 1
                    // Returns the shared instance instead of a new one, so every NoSelection read
                    // from a parcel is the same object as NONE.
                    return NONE
                }

                override fun newArray(size: Int): Array<NoSelection?> = arrayOfNulls(size)
            }
        }
    }
}
