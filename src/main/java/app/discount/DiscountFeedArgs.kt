/*
 * Hand-written Parcelable carrying discount feed arguments. writeToParcel writes the discount
 * value, then the filter count, then each filter, then the origin feed type and the slug. The
 * nested creator reads them back in that same order, so the two sides must change together.
 * CREATOR is a @JvmField static so the Android Parcel machinery can find it.
 */
package app.discount

import android.os.Parcel
import android.os.Parcelable
import app.filters2.AdvancedFilters

data class DiscountFeedArgs(
    val discountValue: String,
    val filters: List<AdvancedFilters>,
    val originFeedType: String?,
    val feedSlug: String?
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
      parcel: Parcel,
      flags: Int
  ) {
    parcel.writeString(discountValue)
    // Size first, then each filter as a parcelable
    parcel.writeInt(filters.size)
    for (filter in filters) {
      parcel.writeParcelable(filter, flags)
    }
    parcel.writeString(originFeedType)
    parcel.writeString(feedSlug)
  }

  class DiscountFeedArgsCreator : Parcelable.Creator<DiscountFeedArgs> {
    override fun createFromParcel(parcel: Parcel): DiscountFeedArgs {
      // The constructor makes discountValue non-null, so a parcel written by writeToParcel holds a
      // string here and the assertion holds.
      val discountValue = parcel.readString()!!
      val size = parcel.readInt()
      val filters = ArrayList<AdvancedFilters>(size)
      for (i in 0 until size) {
        // Each filter is read with this class's loader so the AdvancedFilters creator can be
        // found; a null entry throws.
        filters.add(parcel.readParcelable<AdvancedFilters>(DiscountFeedArgs::class.java.classLoader)!!)
      }
      return DiscountFeedArgs(
          discountValue = discountValue,
          filters = filters,
          originFeedType = parcel.readString(),
          feedSlug = parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<DiscountFeedArgs?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<DiscountFeedArgs> = DiscountFeedArgsCreator()
  }
}
