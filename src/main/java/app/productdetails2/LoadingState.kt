/*
 * Marks whether the product page is idle, loading or ready to show.
 */
package app.productdetails2

sealed class LoadingState {
    object Ready : LoadingState()
    object Idle : LoadingState()
    object Loading : LoadingState()
}
