package onboarding.genderselection.view

/**
 * One-off UI events; SnackbarError carries a resolved message shown as a long snackbar.
 */
internal sealed class OnboardingEvent {
    data class SnackbarError(
        val message: String,
    ) : OnboardingEvent()
}
