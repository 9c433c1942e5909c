/*
 * List load state: Loading, Failure, or Success carrying the list items.
 */
package app.ugl

sealed class UglItemsResult {
    object Loading: UglItemsResult()

    data class Success(val uglItems: List<GetUglItemResponse>): UglItemsResult()

    object Failure: UglItemsResult()
}
