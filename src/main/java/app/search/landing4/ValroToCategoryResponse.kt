/*
 * Category entry for the search landing, with a flag marking it as a pre-filter.
 */
package app.search.landing4

data class ValroToCategoryResponse(
    val value: String,
    val label: String,
    val type: String,
    val isPreFilter: Boolean
)
