/*
 * Pairs a display size string with a tag; not Parcelable.
 */
package app.filters3

data class LocalisedSize(
    val displaySize: String,
    val tag: String
)
