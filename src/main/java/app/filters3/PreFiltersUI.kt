/*
 * Parcelable pre-filter entry with Poko-generated equality, carried by Category and Sales
 * destinations.
 */
package app.filters3

import android.os.Parcelable
import dev.drewhamilton.poko.Poko
import kotlinx.parcelize.Parcelize

@Parcelize
@Poko
class PreFiltersUI(
    val value: String,
    val label: String,
    val type: String
) : Parcelable
