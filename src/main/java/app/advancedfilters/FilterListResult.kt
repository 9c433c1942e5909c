/*
 * The outcome of loading filter options: value-label pairs, Unavailable, or Failure.
 */
package app.advancedfilters

sealed class FilterListResult {

    data class Success(
        val filters: List<FilterResult>,
    ) : FilterListResult()

    object Unavailable : FilterListResult()
    object Failure : FilterListResult()
}
