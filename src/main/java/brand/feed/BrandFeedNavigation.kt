/*
 * Builds the arguments for the brand feed screen and navigates to its graph, passing them in a
 * Bundle. createArgs builds a BrandFeedArgs, and navigate sends it to the destination.
 * BrandFeedArgs is Parcelable with hand-written write and read code, so both sides must keep the
 * same field order.
 */
package brand.feed

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.navigation.NavController
import app.filters2.AdvancedFilters
import app.navigation2.NavigationDestination
import com.dalterel.lystapp.R
import navigation.NavigationOptions

object BrandFeedNavigation : NavigationDestination {
    /**
     * The args are stored under "KEY_ARGS", so the receiving screen must read that same key.
     */
    fun navigate(navController: NavController, args: BrandFeedArgs) {
        navController.navigate(
            R.id.search_brand_feed_nav_graph,
            Bundle().apply { putParcelable("KEY_ARGS", args) },
            NavigationOptions.defaultNavOptions
        )
    }

    /**
     * filterIsInstance keeps only AdvancedFilters elements and drops nulls and other types, so
     * [f1, null, "x"] yields [f1].
     */
    fun createArgs(
        slug: String,
        type: String,
        originFeedType: String?,
        feedSlug: String?,
        filters: List<Any?>,
        saveSearch: Boolean,
    ) = BrandFeedArgs(
        slug = slug,
        type = type,
        filters = filters.filterIsInstance<AdvancedFilters>(),
        saveSearch = saveSearch,
        originFeedType = originFeedType,
        feedSlug = feedSlug
    )

    data class BrandFeedArgs(
        val slug: String,
        val type: String,
        val filters: List<AdvancedFilters>,
        val saveSearch: Boolean,
        val originFeedType: String?,
        val feedSlug: String?
    ) : Parcelable {
        // Write order is slug, type, filter count, each filter, saveSearch, originFeedType,
        // feedSlug. createFromParcel reads in exactly this order.
        override fun writeToParcel(out: Parcel, i: Int) {
            out . writeString (slug);out.writeString (type);out.writeInt(filters.size)
            for (filter in filters) out.writeParcelable(filter, i)
            // A Parcel stores saveSearch as an int, 1 or 0, and reading treats any nonzero value
            // as true.
            out . writeInt (if(saveSearch){1}else{0});out.writeString(originFeedType);out.writeString(feedSlug)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            @Suppress("UNCHECKED_CAST")
            val CREATOR = object : Parcelable.Creator<BrandFeedArgs> {
                // The two !! reads throw if slug or type was written as null.
                override fun createFromParcel(`in`: Parcel) = BrandFeedArgs(
                    `in`.readString()!!, `in`.readString()!!,
                    ArrayList<AdvancedFilters?>().apply { repeat(`in`.readInt()) {
                        add(`in`.readParcelable<AdvancedFilters> (BrandFeedArgs::class.java.classLoader))}
                    } as List<AdvancedFilters>, `in`.readInt() != 0,
                    `in`.readString(), `in`.readString()
                )

                // Android needs newArray to create typed arrays of this class.
                override fun newArray (size: Int): Array<BrandFeedArgs?> = arrayOfNulls(size)
            }
        }
    }
}
