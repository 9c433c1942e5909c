/*
 * The result of address search is either a chosen address with six string fields or a request to
 * enter the address manually. Both cases implement Parcelable by hand, each with a CREATOR that
 * reads back exactly what its writeToParcel wrote.
 */
package com.dalterel.native_checkout.address.search.view

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
sealed class SearchAddressResult : Parcelable {

    @Keep
    data class AddressSelected(
        val addressLine1: String,
        val addressLine2: String,
        val city: String,
        val region: String,
        val zipCode: String,
        val countryCode: String,
    ) : SearchAddressResult() {
        /**
         * The companion named CREATOR acts as the static field Parcelable needs. It reads the
         * fields in the same order writeToParcel writes them, and each !! throws if a null string
         * was read.
         */
        companion object CREATOR : Parcelable.Creator<AddressSelected> {
            override fun createFromParcel(parcel: Parcel): AddressSelected {
                return AddressSelected(
                    addressLine1 = parcel.readString()!!,
                    addressLine2 = parcel.readString()!!,
                    city = parcel.readString()!!,
                    region = parcel.readString()!!,
                    zipCode = parcel.readString()!!,
                    countryCode = parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<AddressSelected?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(addressLine1)
            out.writeString(addressLine2)
            out.writeString(city)
            out.writeString(region)
            out.writeString(zipCode)
            out.writeString(countryCode)
        }
    }

    @Keep
    object EnterManually : SearchAddressResult() {
        /**
         * JvmField exposes CREATOR as a real static field, which the Parcelable lookup needs.
         */
        @JvmField
        val CREATOR = EnterManuallyCreator()

        class EnterManuallyCreator : Parcelable.Creator<EnterManually> {
            override fun createFromParcel(parcel: Parcel): EnterManually {
                // The int is consumed only to move the parcel past the value writeToParcel wrote,
                // and it is ignored because the single object is returned.
                parcel.readInt()
                return EnterManually
            }

            override fun newArray(size: Int): Array<EnterManually?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Writes one int that createFromParcel reads back, keeping both sides the same size.
            out.writeInt(1)
        }
    }
}
