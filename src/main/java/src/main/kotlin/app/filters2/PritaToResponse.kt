/*
 * A parcelable type, title and list of LocalisedSize entries; @Parcelize generates the parcelling
 * code.
 */
package app.filters2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PritaToResponse(
    val type: String,
    val title: String,
    val localisedSizes: List<LocalisedSize>
) : Parcelable
