/*
 * Does the home view model's start-up work, only on initial creation: it starts a notification
 * count refresh, records user properties for analytics and, depending on cookie policy, emits a
 * navigation event.
 */
package app.home.prefs

import app.analytics.tracking.userProperties
import app.consent.CookiePolicy
import app.consent.UserDetailsState
import androidx.lifecycle.viewModelScope
import com.dalterel.home.view.viewmodel.HomeViewModel
import kotlinx.coroutines.launch

class OnCreateCollector(
    private val isInitialCreate: Boolean,
    private val viewModel: HomeViewModel
) {
    public suspend fun invoke() {
        if (!isInitialCreate) {
            return
        }
        // Runs as its own coroutine on the view model's dispatcher, so the user lookup below does
        // not wait for the refresh.
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            RefreshNotificationsCountCollector(viewModel).invoke()
        }
        val userDetails = viewModel.showCookieConsentUseCase.getUser()
        if (userDetails is UserDetailsState.Success) {
            userProperties(viewModel.analytics, UserPropertiesUpdater(userDetails))
            val cookiePolicy = userDetails.cookiePolicy
            // Any policy other than Undecided or Decline emits nothing.
            if (cookiePolicy == CookiePolicy.Undecided) {
                viewModel.eventFlow.emit(HomeEvent.NavigateToHome)
            } else if (cookiePolicy == CookiePolicy.Decline) {
                viewModel.eventFlow.emit(HomeEvent.NavigateToSavedList)
            }
        }
    }
}
