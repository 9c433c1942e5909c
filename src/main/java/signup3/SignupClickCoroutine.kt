package signup3

import app.analytics.events.AnalyticsEvent
import app.analytics.events.Department
import app.analytics.events.UserPropertyChange
import app.analytics.tracking.userProperties
import com.dalterel.lystapp.R
import com.dalterel.signup.view.SignupViewModel
import signup.SignupResult

/**
 * Runs one sign-up with the email and password in the form at call time, then shows the field
 * errors or emits a single event for the result.
 */
internal suspend fun SignupViewModel.signupClick() {
    val result = signup.signup(uiState.value.email, uiState.value.password)
    // Loading is cleared and the button re-enabled before the result is handled, so every outcome
    // leaves the form usable again.
    uiState.value = uiState.value.copy(isLoading = false, isCtaEnabled = true)
    when (result) {
        is SignupResult.ValidationError -> uiState.value = uiState.value.copy(
            emailError = result.emailError,
            passwordError = result.passwordError,
        )
        is SignupResult.Success -> {
            userProperties(analyticsTracker) {
                userId = UserPropertyChange.Update(result.userId)
                // The gender codes are 1 male, 2 female and 3 other; other leaves no department.
                userGender = when (result.gender) {
                    1 -> UserPropertyChange.Update(Department.MENSWEAR)
                    2 -> UserPropertyChange.Update(Department.WOMENSWEAR)
                    else -> UserPropertyChange.Remove
                }
                userCountry = result.userCountry?.let { UserPropertyChange.Update(it) }
                    ?: UserPropertyChange.Remove
            }
            analyticsTracker.track(AnalyticsEvent.RegisteredAccount)
            mutableEventFlow.emit(SignupEvent.Completed)
        }
        SignupResult.NetworkError -> signupError(R.string.error_no_internet)
        SignupResult.ServerError -> signupError(R.string.error_generic)
        // The account was created, but signing in with it failed.
        SignupResult.Failure -> signupError(R.string.sign_up_login_failed)
    }
}

private suspend fun SignupViewModel.signupError(message: Int) {
    val text = strings.getString(message)
    analyticsTracker.track(AnalyticsEvent.UserError(text))
    mutableEventFlow.emit(SignupEvent.SnackbarError(text))
}
