/*
 * One-off events the Sales view model emits for its fragment to act on.
 */
package sales.feed

sealed class SalesEvent {
    data class BrandSelected(val position: Int) : SalesEvent()
    data class SnackBarError(val error: String) : SalesEvent()
    object AddProductClick : SalesEvent()
}
