/*
 * Holds the form state and an event stream for the reset-password screen. It checks an email by
 * turning the validator's two-case result into a boolean.
 */
package com.dalterel.login.resetPassword.view

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import login.EmailValidator
import login.EmailValidity
import login.ResetPasswordUseCase
import app.resetpassword2.ResetEvent
import app.resetpassword2.ResetState
import app.util2.StringResolver

class ResetPasswordViewModel(
  private val validateResetForm : EmailValidator,
  internal val resetPasswordUseCase : ResetPasswordUseCase,
  internal val strings              : StringResolver,
  internal val dispatcher           : CoroutineDispatcher,
) : ViewModel()
{
  /**
   * Starts with an empty email, no error, no loading and the call-to-action button disabled.
   */
  internal val formState = MutableStateFlow(
    ResetState(
      email           = "" ,
      emailError      = null ,
      isLoading       = false ,
      isCtaEnabled    = false
    )
  )
  val formStateFlow : Flow<ResetState> = formState

  internal val eventFlow = MutableSharedFlow<ResetEvent>()
  val eventFlowReadonly = eventFlow

  /**
   * The when is an expression, so it must cover every EmailValidity case; adding a case means
   * adding a branch here. A Valid result returns true and an Invalid one returns false.
   */
  fun isValid(email : String) = when( validateResetForm.validate(email) )
  {
    EmailValidity.Invalid -> {  false }
    EmailValidity.Valid   -> {  true }
  }
}
