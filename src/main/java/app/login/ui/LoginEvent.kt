/*
 * One-shot login screen events, three navigation targets and a snackbar message, handled by
 * observeEvents.
 */
package app.login.ui

internal sealed class LoginEvent {
    object NavigateToHome : LoginEvent()
    object NavigateToOnboarding : LoginEvent()
    object NavigateToResetPassword : LoginEvent()

    data class SnackbarError(
        val message: String,
    ) : LoginEvent()
}
