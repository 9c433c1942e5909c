package com.dalterel.login.resetEmailSent.view

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import login.ResetPasswordUseCase
import app.resetemail.ResetSentState
import app.util2.StringResolver

class ResetEmailSentViewModel(
  private val resetPasswordUseCase: ResetPasswordUseCase,
  private val strings             : StringResolver,
  private val dispatcher          : CoroutineDispatcher,
) : ViewModel()
{
  /**
   * Starts with empty text and loading off, so a collector always receives a value at once.
   */
  private val formState = MutableStateFlow(
    ResetSentState(
      email           = "" ,
      resetSentTitle  = "" ,
      isLoading       = false ,
    )
  )
  val formStateFlow : Flow<ResetSentState> = formState

  /**
   * No replay, so an event emitted while nothing collects is dropped.
   */
  private val eventFlow = MutableSharedFlow<ResetSentEvent>()
  val eventFlowReadonly = eventFlow

}
