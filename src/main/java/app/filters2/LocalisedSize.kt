package app.filters2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One size of a size filter as the filters response gives it: the text shown and the tag sent
 * back as the filter value. Parcelable, as PritaToResponse travels in a Bundle.
 */
@Parcelize
data class LocalisedSize(val displaySize: String, val tag: String) : Parcelable
