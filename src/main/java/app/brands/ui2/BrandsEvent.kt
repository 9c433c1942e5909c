/*
 * One-off signals to the screen: close it, show a retryable loading error dialog, or show a
 * snackbar message.
 */
package app.brands.ui2

sealed class BrandsEvent {
    object Dismiss : BrandsEvent()
    data class ShowLoadingErrorDialog(
        val title: String,
        val message: String,
        val retry: String
    ) : BrandsEvent()

    data class SnackBarError(val message: String) : BrandsEvent()
}
