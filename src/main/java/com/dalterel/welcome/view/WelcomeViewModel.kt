/*
 * Holds the welcome screen's state and one-off events for WelcomeActivity, which observes the
 * public read-only flows while the coroutines write through the internal mutable ones. Title
 * rotation calls showTitle repeatedly, and the two login entry points launch work in
 * viewModelScope on the injected dispatcher, which the activity also borrows.
 */
package com.dalterel.welcome.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsTracker
import app.auth4.UserLogin
import app.playservices.PlayServicesAvailability
import app.prefs.PreferencesStore
import app.util2.StringResolver
import app.user.FacebookSocialAuthUseCase
import app.user.GoogleSocialAuthUseCase
import app.welcome.coroutines.GoogleLoginCoroutine
import app.welcome.coroutines.GoogleLoginErrorCoroutine
import app.welcome.coroutines.WelcomeEvent
import app.welcome.coroutines.WelcomeState
import auth.onboarding.CompletedOnboardingUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class WelcomeViewModel(
    internal val sessionRepository: AnalyticsTracker,
    internal val strings: StringResolver,
    internal val googleSocialAuthUseCase: GoogleSocialAuthUseCase,
    internal val facebookSocialAuthUseCase: FacebookSocialAuthUseCase,
    internal val completedOnboardingUseCase: CompletedOnboardingUseCase,
    internal val userPreferences: PreferencesStore,
    messageServicesAvailable: PlayServicesAvailability,
    @JvmField val dispatcher: CoroutineDispatcher
) : ViewModel() {
    /**
     * The title starts empty and the second field starts false. Play availability is checked once
     * here and never rechecked.
     */
    internal val mutableState = MutableStateFlow(
        WelcomeState("", false, messageServicesAvailable.isGooglePlayAvailable())
    )
    val state: StateFlow<WelcomeState> = mutableState

    /**
     * There is no replay and no buffer, so emit suspends until every current collector takes the
     * event, and an event emitted with no collector is lost.
     */
    internal val mutableEvents = MutableSharedFlow<WelcomeEvent>()
    val events: SharedFlow<WelcomeEvent> = mutableEvents

    /**
     * The index wraps by modulo: with 5 titles, index 7 shows titles[2]. An empty list throws
     * ArithmeticException, and a negative index gives a negative remainder and an out-of-bounds
     * access. The copy call replaces only the first WelcomeState property.
     */
    fun showTitle(index: Int) {
        val titles = strings.getWelcomeCarousel()
        mutableState.value = mutableState.value.copy(titles[index % titles.size])
    }

    /**
     * Runs in viewModelScope, so it outlives activity recreation and ends only when the ViewModel
     * is cleared.
     */
    fun loginWithGoogle() {
        viewModelScope.launch(
            dispatcher,
            block = GoogleLoginErrorCoroutine(
                this@WelcomeViewModel
            )
        )
    }

    /**
     * Uses the same scope and dispatcher and hands userLogin to GoogleLoginCoroutine.
     */
    fun onUserLogin(userLogin: UserLogin) {
        viewModelScope.launch(
            dispatcher,
            block = GoogleLoginCoroutine(
                this@WelcomeViewModel,
                userLogin
            )
        )
    }
}
