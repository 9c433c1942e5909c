/*
 * Holds the Google Pay screen's dependencies, its launch arguments and a flow of screen states. A
 * state either starts Google Pay with payment data or completes with a payment result.
 */
package com.dalterel.feature_google_pay.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.navigation2.PaymentContracts
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import googlepay.PaymentResults
import app.util2.StringResolver

class GooglePayViewModel(
  val strings: StringResolver,
  savedStateHandle: SavedStateHandle,
  val dispatcher: CoroutineDispatcher,
  val repository: PaymentResults,
) : ViewModel() {
  sealed class State {
    data class InitGooglePay(
      val paymentData: String,
    ) : State()

    data class Completed(
      val result: PaymentContracts.PaymentResult,
    ) : State()
  }

  /**
   * This flow has no replay, so a state emitted while nothing collects is dropped.
   */
  val _events = MutableSharedFlow<State>()
  /**
   * Same instance as _events, not a read-only view.
   */
  val events = _events
  /**
   * This is read once, at construction, and throws if no Args are stored under this key.
   */
  val args = savedStateHandle.get<PaymentContracts.Args>("KEY_ARGS")!!
}
