/*
 * One-off UI events the welcome screen reacts to. Dialog events carry resource ids for title and
 * message, while snackbar errors carry ready-made text.
 */
package app.welcome.coroutines

sealed class WelcomeEvent {
    object HomeEvent : WelcomeEvent()

    object OnboardingEvent : WelcomeEvent()

    object LoginEvent : WelcomeEvent()

    object SignupEvent : WelcomeEvent()

    object FacebookLoginEvent : WelcomeEvent()

    object GoogleLoginEvent : WelcomeEvent()

    data class ShowDialogEvent(val title: Int, val message: Int) : WelcomeEvent() {
        /**
         * Prints without the Event suffix, for example ShowDialog(title=1, message=2).
         */
        override fun toString(): String = "ShowDialog(title=$title, message=$message)"
    }

    data class SnackbarErrorEvent(val message: String) : WelcomeEvent() {
        override fun toString(): String = "SnackbarError(message=$message)"
    }
}
