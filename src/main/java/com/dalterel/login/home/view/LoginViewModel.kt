package com.dalterel.login.home.view

import app.analytics2.AnalyticsTracker
import app.analytics2.CompositeAnalyticsTracker
import androidx.lifecycle.ViewModel
import login.auth.AuthUseCase
import login.auth.CredentialsValidation
import login.auth.CredentialsValidator
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import app.login.ui.LoginState
import auth.onboarding.CompletedOnboardingUseCase
import app.util2.StringResolver

class LoginViewModel(
        private val auth: AuthUseCase,
        private val validateLoginForm: CredentialsValidator,
        navigator: CompositeAnalyticsTracker,
        private val strings: StringResolver,
    dispatcher: kotlinx.coroutines.CoroutineDispatcher,
    private val completedOnboardingUseCase: CompletedOnboardingUseCase
): ViewModel() {
    /**
     * Public because LoginActivity tracks the page view through it.
     */
    val navigator: AnalyticsTracker = navigator
    private val dispatcher: kotlinx.coroutines.CoroutineDispatcher = dispatcher

    /**
     * Starts with two empty strings and both flags false. The activity recomputes isSignInEnabled
     * on creation.
     */
    val mutableState = MutableStateFlow(LoginState("", "", false, false))
    private val eventsFlow = MutableSharedFlow<Any>()
    val state = mutableState
    val events = eventsFlow

    /**
     * Only Valid passes. The when is used as a value, so a new validation result must be mapped
     * here before this compiles.
     */
    fun isFormValid(email: String, password: String): Boolean =
        when (validateLoginForm.validate(email, password)) {
            CredentialsValidation.InvalidEmail, CredentialsValidation.InvalidPassword -> false
            CredentialsValidation.Valid -> true
        }
}
