/*
 * Holds the sign-up screen's state in a MutableStateFlow of SignUpState and its one-off events in
 * a MutableSharedFlow, and exposes the injected use case, validator, strings, tracker and
 * dispatcher to the activity. isFormValid reduces the validator's result to a boolean. openLink
 * logs an OpenLinkException and emits an error-dialog event whose texts come from string
 * resources.
 */
package com.dalterel.signup.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.analytics2.AnalyticsTracker
import app.analytics2.CompositeAnalyticsTracker
import app.logging.LogRegistry
import app.util2.StringResolver

import com.dalterel.lystapp.R

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import signup.SignupUseCase
import signup.ValidationResult
import signup.Validator

import signup3.SignUpState
import signup3.SignupEvent

@HiltViewModel
class SignupViewModel @Inject constructor(
    val signup: SignupUseCase,
    val validateSignupForm: Validator,
    analyticsTracker: CompositeAnalyticsTracker,
    val strings: StringResolver,
    val dispatcher: CoroutineDispatcher,
) : ViewModel() {

    val analyticsTracker: AnalyticsTracker = analyticsTracker

    /**
     * The initial state is built from empty strings, nulls, false flags and 0..0 ranges; the
     * activity fills in the validity flag, legal text and link ranges in onCreate.
     */
    val uiState =
        MutableStateFlow(SignUpState("", null, "", null, false, false, "", IntRange(0, 0), IntRange(0, 0)))

    val mutableEventFlow = MutableSharedFlow<SignupEvent>()

    val uiStateFlow = uiState

    val eventFlow = mutableEventFlow

    fun isFormValid(email: String, password: String): Boolean {
        // The when has no else branch, so it covers every ValidationResult case; a new result type
        // would stop this from compiling until it is mapped.
        return when (validateSignupForm.validate(email, password)) {
            ValidationResult.InvalidEmail, ValidationResult.InvalidPassword -> false
            ValidationResult.ValidResult -> true
        }
    }

    /**
     * Called when no web view can show the link: the failure is logged and the user gets an error
     * dialog instead.
     */
    fun openLink(url: String) {
        // Runs on the injected dispatcher inside viewModelScope, so it is cancelled when the view
        // model is cleared. Because the event flow has no replay, the dialog event reaches only
        // collectors that are active when it is emitted.
        viewModelScope.launch(dispatcher) {
            LogRegistry.error("Signup", OpenLinkException(url))
            mutableEventFlow.emit(
                SignupEvent.ShowOpenLinkError(
                    title = strings.getString(R.string.open_link_failed_title),
                    message = strings.getString(R.string.open_link_failed_description),
                    positiveButton = strings.getString(R.string.open_link_failed_positive_button),
                )
            )
        }
    }

}
