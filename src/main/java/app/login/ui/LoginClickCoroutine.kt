/*
 * Runs a login attempt with the form's current username and password, clears the loading flag and
 * re-enables the button, then branches on the result. Failure, rejection and unavailability each
 * show a snackbar message; failure and unavailability track it as a user error, while rejection
 * tracks its own event. Success records analytics user properties, tracks the login, and emits a
 * navigation event chosen by onboarding status. It reads and writes the view model's form state
 * and emits into its events channel, which observeEvents collects on the activity side.
 */
package app.login.ui

import app.analytics.events.AnalyticsEvent
import app.analytics.events.Department
import app.analytics.events.UserPropertyChange
import app.analytics.tracking.userProperties
import com.dalterel.login.home.view.LoginViewModel
import com.dalterel.lystapp.R
import kotlin.NoWhenBranchMatchedException
import login.auth.LoginResult

suspend fun LoginViewModel.loginClick() {
    val result = auth(
        formState.value.username,
        formState.value.password,
    )
    // This reset happens for every outcome before branching, so the form becomes usable again
    // whether or not login succeeded.
    formState.value = formState.value.copy(
        isLoading = false,
        isCtaEnabled = true,
    )
    when (result) {
        LoginResult.Failure -> {
            val message = strings.getString(R.string.error_generic)
            navigator.track(AnalyticsEvent.UserError(message))
            eventsChannel.emit(LoginEvent.SnackbarError(message))
        }
        is LoginResult.Success -> {
            userProperties(navigator) {
                userId = UserPropertyChange.Update(result.userId)
                // Male maps to menswear and female to womenswear, while other removes the
                // property; any other value throws NoWhenBranchMatchedException, which stops
                // tracking and navigation.
                userGender = when (result.gender) {
                    LoginResult.GenderMale -> UserPropertyChange.Update(Department.MENSWEAR)
                    LoginResult.GenderFemale -> UserPropertyChange.Update(Department.WOMENSWEAR)
                    LoginResult.GenderOther -> UserPropertyChange.Remove
                    else -> throw NoWhenBranchMatchedException()
                }
                // A null country removes the stored property instead of keeping an earlier value.
                userCountry = if (result.country != null) {
                    UserPropertyChange.Update(result.country)
                } else {
                    UserPropertyChange.Remove
                }
            }
            navigator.track(AnalyticsEvent.LoginSucceeded)
            // Users who finished onboarding go home; everyone else goes to onboarding first.
            if (completedOnboardingUseCase.hasCompletedOnboarding()) {
                eventsChannel.emit(LoginEvent.NavigateToHome)
            } else {
                eventsChannel.emit(LoginEvent.NavigateToOnboarding)
            }
        }
        LoginResult.Rejected -> {
            navigator.track(AnalyticsEvent.LoginRejected)
            val message = strings.getString(R.string.sign_in_wrong_credentials)
            eventsChannel.emit(LoginEvent.SnackbarError(message))
        }
        LoginResult.Unavailable -> {
            val message = strings.getString(R.string.error_no_internet)
            navigator.track(AnalyticsEvent.UserError(message))
            eventsChannel.emit(LoginEvent.SnackbarError(message))
        }
    }
}
