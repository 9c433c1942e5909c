/*
 * Holds the login form state and one-off login events as flows. It also turns the credentials
 * validator's result into whether the form may be submitted. The state is a StateFlow, so readers
 * see the latest value. The events are a SharedFlow with no replay, so an event emitted while no
 * collector is active is lost.
 */
package com.dalterel.login.home.view

import app.analytics2.AnalyticsTracker
import app.analytics2.CompositeAnalyticsTracker
import androidx.lifecycle.ViewModel
import login.auth.AuthUseCase
import login.auth.CredentialsValidation
import login.auth.CredentialsValidator
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import app.login.ui.LoginEvent
import app.login.ui.LoginState
import auth.onboarding.CompletedOnboardingUseCase
import app.util2.StringResolver

class LoginViewModel(
        internal val auth: AuthUseCase,
        private val validateLoginForm: CredentialsValidator,
        navigator: CompositeAnalyticsTracker,
        internal val strings: StringResolver,
    dispatcher: kotlinx.coroutines.CoroutineDispatcher,
    internal val completedOnboardingUseCase: CompletedOnboardingUseCase
): ViewModel() {
    val navigator: AnalyticsTracker = navigator
    internal val dispatcher: kotlinx.coroutines.CoroutineDispatcher = dispatcher

    internal val formState = MutableStateFlow(LoginState("", "", false, false))
    internal val eventsChannel = MutableSharedFlow<LoginEvent>()
    internal val form = formState
    internal val events = eventsChannel

    /**
     * The when has no else branch, so it must cover every CredentialsValidation case; only Valid
     * returns true.
     */
    fun isLoginFormValid(email: String, password: String): Boolean =
        when (validateLoginForm.validateCredentials(email, password)) {
            CredentialsValidation.EmptyUsername, CredentialsValidation.EmptyPassword -> false
            CredentialsValidation.Valid -> true
        }
}
