/*
 * One-time signals from the view model to the screen, each handled once by EventCollector rather
 * than kept in state.
 */
package signup3

sealed class SignupEvent {
    object Completed : SignupEvent()
    data class OpenLink(val url: String) : SignupEvent()
    data class SnackbarError(val message: String) : SignupEvent()
    data class ShowOpenLinkError(
        val title: String,
        val message: String,
        val positiveButton: String
    ) : SignupEvent()
}
