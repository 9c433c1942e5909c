/*
 * One filter option, holding a value and its display label.
 */
package app.advancedfilters

data class FilterResult(
    val value: String,
    val label: String,
)
