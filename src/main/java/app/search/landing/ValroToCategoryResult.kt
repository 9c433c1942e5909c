/*
 * Category entry holding value, label, type and a pre-filter flag.
 */
package app.search.landing

data class ValroToCategoryResult(
    val value: String, val label: String, val type: String, val isPreFilter: Boolean
)
