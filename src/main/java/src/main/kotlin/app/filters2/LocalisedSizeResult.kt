/*
 * A parcelable pair of a display size string and a tag, with the parcelling code generated by
 * @Parcelize.
 */
package app.filters2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LocalisedSizeResult(val displaySize: String, val tag: String) : Parcelable
