package com.dalterel.signup.view

import androidx.lifecycle.ViewModel

import app.analytics2.AnalyticsTracker
import app.analytics2.CompositeAnalyticsTracker
import app.util2.StringResolver

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

import signup.SignupUseCase
import signup.ValidationResult
import signup.Validator

import signup3.SignUpState

@HiltViewModel
class SignupViewModel @Inject constructor(
    val signup: SignupUseCase,
    val validateSignupForm: Validator,
    analyticsTracker: CompositeAnalyticsTracker,
    val strings: StringResolver,
    val dispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Exposed only as the AnalyticsTracker interface.
     */
    val analyticsTracker: AnalyticsTracker = analyticsTracker

    /**
     * Starts with empty email and password and both flags false. Legal text and link ranges are
     * placeholders until SignupActivity fills them in.
     */
    val mutableState =
        MutableStateFlow(SignUpState("", null, "", null, false, false, "", IntRange(0, 0), IntRange(0, 0)))

    val mutableEvents = MutableSharedFlow<SignUpUIEvent>()

    val state = mutableState

    val events = mutableEvents

    /**
     * The `when` covers every ValidationResult without `else`. A new result type therefore stops
     * this from compiling until it is mapped.
     */
    fun isFormValid(email: String, password: String): Boolean {
        return when (validateSignupForm.validate(email, password)) {
            ValidationResult.InvalidEmail, ValidationResult.InvalidPassword -> false
            ValidationResult.Valid -> true
        }
    }

}
