/*
 * Matches PritaToResponse field for field, except that its sizes are LocalisedSizeResult values.
 */
package app.filters2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PritaToResult(
    val type: String,
    val title: String,
    val localisedSizes: List<LocalisedSizeResult>
) : Parcelable
