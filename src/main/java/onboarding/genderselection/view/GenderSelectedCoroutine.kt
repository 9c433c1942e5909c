/*
 * Turns a gender choice into analytics values, tracks the click, then runs the set-gender use case
 * with the isLoading flag in uiState raised around the suspend call so the screen blocks input.
 * The result picks the outcome: Unchanged or Failed emits a SnackbarError built from a string
 * resource through dialogEvents, while Updated records the user property and tracks completion.
 */
package onboarding.genderselection.view

import app.analytics.events.AnalyticsEvent
import app.analytics.events.Department
import app.analytics.events.Gender as AnalyticsGender
import app.analytics.events.UserPropertyChange
import app.analytics.tracking.userProperties
import com.dalterel.lystapp.R
import com.dalterel.onboarding.gender_selection.view.GenderSelectionViewModel
import onboarding.gender.Gender
import onboarding.gender.SetGenderResult

// Work done by the coroutine that GenderSelectionViewModel.onGenderSelected launches.
internal suspend fun GenderSelectionViewModel.selectGender(gender: Gender) {
    val analyticsGender = when (gender) {
        Gender.MENSWEAR -> AnalyticsGender.MALE
        Gender.WOMENSWEAR -> AnalyticsGender.FEMALE
    }

    analytics.track(AnalyticsEvent.ClickedGender(analyticsGender))
    uiState.value = uiState.value.copy(isLoading = true)

    val result = setGenderUseCase(gender)

    uiState.value = uiState.value.copy(isLoading = false)

    when (result) {
        // Unchanged is handled like a failure here, with the no-internet string and no completion
        // event, not as a silent success.
        SetGenderResult.Unchanged -> {
            dialogEvents.emit(
                OnboardingEvent.SnackbarError(
                    strings.getString(R.string.error_no_internet)
                )
            )
        }
        SetGenderResult.Failed -> {
            dialogEvents.emit(
                OnboardingEvent.SnackbarError(
                    strings.getString(R.string.error_generic)
                )
            )
        }
        SetGenderResult.Updated -> {
            // Department is mapped separately from the analytics gender, and only an Updated
            // result touches the user property, so failed attempts leave it as it was.
            val department = when (gender) {
                Gender.MENSWEAR -> Department.MENSWEAR
                Gender.WOMENSWEAR -> Department.WOMENSWEAR
            }

            userProperties(analytics) {
                this.userGender = UserPropertyChange.Update(department)
            }

            analytics.track(AnalyticsEvent.CompletedOnboardingGender(analyticsGender))
        }
    }
}
