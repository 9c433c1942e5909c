/*
 * Parcelable data holder pairing a filter value with its FilterType and two flags.
 */
package app.filters3

import android.os.Parcelable
import app.filters2.FilterType
import kotlinx.parcelize.Parcelize

@Parcelize
data class AdvancedPreFilters(
    val value: String,
    val available: Boolean,
    val active: Boolean,
    val type: FilterType
) : Parcelable
