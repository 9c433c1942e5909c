/*
 * Row data for one filter: display name, value sent on click, and active count.
 */
package advancedfilters

data class Filters(
    val filterName: String,
    val value: String,
    val count: Int
)
