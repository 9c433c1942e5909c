/*
 * Filter option loading states: loading, success with value-label pairs, or failure.
 */
package filter.data

sealed class FilterOptionsResult {
    object FilterOptionsLoading : FilterOptionsResult()

    data class FilterOptionsSuccess(
        val filters: List<FilterResponse>
    ) : FilterOptionsResult()

    object FilterOptionsFailure : FilterOptionsResult()
}
