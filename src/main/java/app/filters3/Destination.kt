/*
 * Sealed set of parcelable destinations, so a when over a Destination can cover every case without
 * an else branch; Category and Sales carry pre-filter lists, the others one string or nothing.
 */
package app.filters3

import android.os.Parcelable
import dev.drewhamilton.poko.Poko
import kotlinx.parcelize.Parcelize

sealed class Destination : Parcelable {

    @Parcelize
    data class Category(val slug: String, val preFilters: List<PreFiltersUI>) : Destination()

    @Parcelize
    data class Sales(val preFilters: List<PreFiltersUI>) : Destination()

    @Parcelize
    data class Designer(val slug: String) : Destination()

    @Parcelize
    data class Store(val slug: String) : Destination()

    @Parcelize
    data class FreeTextSearch(val query: String) : Destination()

    @Parcelize
    @Poko
    class Discount(val discountValue: String) : Destination()

    /**
     * Parcelize restores the object itself, so identity checks still match after unparcelling.
     */
    @Parcelize
    object Unfiltered : Destination()
}
