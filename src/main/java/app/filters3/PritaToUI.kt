/*
 * Groups a list of LocalisedSize entries under a type and title.
 */
package app.filters3

data class PritaToUI(
    val type: String,
    val title: String,
    val localisedSizes: List<LocalisedSize>
)
