/*
 * Sets the user's gender through the view model's use case while the screen state shows a loading
 * flag, then reacts to the result. On success it emits a continue event, tracks a gender-change
 * analytics event and updates the user gender property with the matching department. On rejection
 * or an invalid result it emits an error event with a localized message. The view model supplies
 * all state and collaborators.
 */
package app.account.gender

import account.gender.Gender
import account.gender.SetGenderResult
import app.analytics.events.AnalyticsEvent
import app.analytics.events.Gender as AnalyticsGender
import app.analytics.events.Department
import app.analytics.events.UserPropertyChange
import app.analytics.tracking.userProperties
import com.dalterel.account.genderSelection.view.GenderSelectionViewModel
import com.dalterel.lystapp.R

/**
 * Runs coroutine to set user's gender with [GenderSelectionViewModel.setGenderUseCase] and, if successful, update
 * appropriate properties.
 *
 * If the gender update request fails, show user an error.
 */
class OnGenderSelectedCoroutine(
    private val viewModel: GenderSelectionViewModel,
    private val genderType: Gender
) {
    suspend fun run() {
        // Copying the current state changes only the loading flag and keeps every other field, and
        // the flag is cleared once the suspending call returns.
        viewModel.screenState.value = viewModel.screenState.value.copy(loading = true)
        val setGenderResult = viewModel.setGenderUseCase(genderType)
        viewModel.screenState.value = viewModel.screenState.value.copy(loading = false)
        when (setGenderResult) {
            SetGenderResult.Updated -> {
                // This when has no else branch, so it covers only the two Gender values; for
                // example, WOMENSWEAR maps to FEMALE and the WOMENSWEAR department.
                val (analyticsGender, analyticsDepartment) = when (genderType) {
                    Gender.MENSWEAR -> AnalyticsGender.MALE to Department.MENSWEAR
                    Gender.WOMENSWEAR -> AnalyticsGender.FEMALE to Department.WOMENSWEAR
                }
                viewModel.events.emit(Event.Continue)
                viewModel.analytics.track(AnalyticsEvent.ChangedGender(analyticsGender))
                userProperties(viewModel.analytics) {
                    userGender = UserPropertyChange.Update(analyticsDepartment)
                }
            }
            SetGenderResult.Rejected -> {
                val errorText = viewModel.context.getString(R.string.error_generic)
                viewModel.events.emit(Event.ShowError(errorText))
            }
            SetGenderResult.Invalid -> {
                // An Invalid result is shown as a no-internet error, while Rejected gets the
                // generic error text.
                val errorText = viewModel.context.getString(R.string.error_no_internet)
                viewModel.events.emit(Event.ShowError(errorText))
            }
        }
    }
}
