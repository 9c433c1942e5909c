/*
 * Keeps the screen state and a one-shot event stream for the reset-email-sent screen. Its two
 * click handlers launch their work in viewModelScope on the injected dispatcher, so that work is
 * cancelled when the view model is cleared.
 */
package com.dalterel.login.resetEmailSent.view

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import login.ResetPasswordUseCase
import androidx.lifecycle.viewModelScope
import app.resetemail.ResetEmailSentEvent
import app.resetemail.ResetSentState
import app.resetemail.openAppClicked
import app.resetemail.resend
import kotlinx.coroutines.launch
import app.util2.StringResolver

class ResetEmailSentViewModel(
  internal val resetPasswordUseCase: ResetPasswordUseCase,
  internal val strings             : StringResolver,
  internal val dispatcher          : CoroutineDispatcher,
) : ViewModel()
{
  /**
   * Starts with an empty email and title and no loading. A StateFlow always holds a value, so a
   * new collector first gets this state or the latest one.
   */
  internal val formState = MutableStateFlow(
    ResetSentState(
      email           = "" ,
      resetSentTitle  = "" ,
      isLoading       = false ,
    )
  )
  val formStateFlow : Flow<ResetSentState> = formState

  /**
   * With no replay, an event emitted while nothing is collecting is dropped, so the fragment must
   * be collecting before any event is sent.
   */
  internal val eventFlow = MutableSharedFlow<ResetEmailSentEvent>()
  val eventFlowReadonly = eventFlow

  /** The open-mail-app button: asks the fragment to open the mail app. */
  fun openEmailAppClick() {
    viewModelScope.launch(dispatcher) { openAppClicked() }
  }

  /** The resend link: shows loading and sends the reset email again; resend clears loading. */
  fun resendEmail() {
    // Loading is set synchronously, before the coroutine starts, so the UI shows it at once. Each
    // call launches its own coroutine.
    formState.value = formState.value.copy(isLoading = true)
    viewModelScope.launch(dispatcher) { resend() }
  }
}
