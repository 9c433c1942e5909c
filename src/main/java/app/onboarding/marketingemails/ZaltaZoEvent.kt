/*
 * Events sent to the fragment are a dialog with its four texts, a push-permission request with no
 * data, and an error message.
 */
package app.onboarding.marketingemails

internal sealed class ZaltaZoEvent {
    data class ShowZaltaZoDialog(
        val title: String,
        val message: String,
        val positiveButton: String,
        val negativeButton: String
    ) : ZaltaZoEvent()

    object PushPermissionRequest : ZaltaZoEvent()
    data class SnackbarError(val message: String) : ZaltaZoEvent()
}
