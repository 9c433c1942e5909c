/*
 * One filter option, pairing a value with its label.
 */
package filter.data

data class FilterResponse(
    val value: String,
    val label: String
)
