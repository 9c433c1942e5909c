/*
 * Runs one Google login attempt for the welcome screen as a suspend function object that ignores
 * its CoroutineScope argument. It sets the view model's loading flag, awaits the Google auth use
 * case, resets the flag, then maps the UserState result to analytics user properties, a
 * registration event and either a navigation event or an error dialog on the view model's event
 * stream.
 */
package app.welcome.coroutines

import app.analytics.events.AnalyticsEvent
import app.analytics.events.Department
import app.analytics.events.UserPropertyChange
import app.auth4.UserLogin
import app.logging.LogRegistry
import app.analytics.tracking.userProperties
import app.user.RegistrationType
import app.user.UserGender
import app.user.UserState
import com.dalterel.lystapp.R
import com.dalterel.welcome.view.WelcomeViewModel
import kotlinx.coroutines.CoroutineScope

internal class GoogleLoginCoroutine(
    private val viewModel: WelcomeViewModel,
    private val params: UserLogin
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only isLoading changes; copy carries over the rest of the current screen state.
        viewModel.mutableState.value = viewModel.mutableState.value.copy(isLoading = true)

        val result = viewModel.googleSocialAuthUseCase.loginWithGoogle(params)

        // The reset comes before the when, so no branch emits while the flag is still set.
        viewModel.mutableState.value = viewModel.mutableState.value.copy(isLoading = false)

        when (result) {
            is UserState.Success -> {
                // Success writes user properties: gender FEMALE with country present gives
                // userGender Update(WOMENSWEAR) and userCountry Update with that value.
                userProperties(viewModel.sessionRepository) {
                    userId = UserPropertyChange.Update(result.userId)
                    // Any gender other than MALE or FEMALE sends Remove rather than a department.
                    userGender = (
                        when (result.gender) {
                            UserGender.MALE -> UserPropertyChange.Update(value = Department.MENSWEAR)
                            UserGender.FEMALE -> UserPropertyChange.Update(value = Department.WOMENSWEAR)
                            else -> UserPropertyChange.Remove
                        }
                    )
                    userCountry = result.country?.let { UserPropertyChange.Update(value = it) }
                        ?: UserPropertyChange.Remove
                }

                when (result.registrationType) {
                    RegistrationType.LOGIN -> viewModel.sessionRepository.track(
                        AnalyticsEvent.GoogleRegistrationType0Event
                    )
                    RegistrationType.SIGNUP -> viewModel.sessionRepository.track(
                        AnalyticsEvent.GoogleRegistrationType1Event
                    )
                    // An OTHER registration type is only logged as an error, not tracked.
                    RegistrationType.OTHER -> LogRegistry.Logger.errorMessage(
                        "Welcome Activity",
                        "UNKNOWN login status with google"
                    )
                }

                // The onboarding check alone decides between home and onboarding, whatever the
                // registration type.
                if (viewModel.completedOnboardingUseCase.hasCompletedOnboarding()) {
                    viewModel.mutableEvents.emit(WelcomeEvent.HomeEvent)
                } else {
                    viewModel.mutableEvents.emit(WelcomeEvent.OnboardingEvent)
                }
            }
            // Failure maps to the no-internet dialog with no tracking call.
            UserState.Failure -> viewModel.mutableEvents.emit(
                WelcomeEvent.ShowDialogEvent(
                    title = R.string.dialog_no_internet_title,
                    message = R.string.dialog_no_internet_body
                )
            )
            // A Loading state returned by the completed call is tracked and then shown as the
            // server-error dialog.
            UserState.Loading -> {
                viewModel.sessionRepository.track(AnalyticsEvent.SocialLoginLoadingEvent)
                viewModel.mutableEvents.emit(
                    WelcomeEvent.ShowDialogEvent(
                        title = R.string.dialog_server_error_title,
                        message = R.string.dialog_server_error_body
                    )
                )
            }
        }
    }
}
