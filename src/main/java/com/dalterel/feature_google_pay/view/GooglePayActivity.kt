/*
 * Routes the result of the payment request with request code 5645 into coroutines, and starts the
 * screen's coroutines once the activity reaches STARTED. Each outcome is launched in the view
 * model's scope on its dispatcher, so that work outlives activity recreation. The Ok, Canceled and
 * Error coroutines all receive the same view model.
 */
package com.dalterel.feature_google_pay.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentsClient
import app.googlepay.GooglePayHiltActivity
import app.googlepay.ObserveEventCoroutine
import app.googlepay.OnFirstLaunchCoroutine
import app.googlepay.OnResultCanceledCoroutine
import app.googlepay.OnResultErrorCoroutine
import app.googlepay.OnResultOkCoroutine
import kotlinx.coroutines.launch

open class GooglePayActivity : GooglePayHiltActivity() {
  val viewModel by viewModels<GooglePayViewModel>()

  lateinit var paymentsClient: PaymentsClient

  final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Results for any other request code are ignored here after the superclass has seen them.
    when (requestCode) {
      5645 -> when (resultCode) {
        // An OK result with a null intent has no payment data, so it is handled as an error with a
        // null status.
        Activity.RESULT_OK -> data?.let {
          viewModel.viewModelScope.launch(
            viewModel.dispatcher,
            block = { OnResultOkCoroutine.run(this, PaymentData.getFromIntent(it), viewModel) },
          )
        } ?: viewModel.viewModelScope.launch(
          viewModel.dispatcher,
          block = { OnResultErrorCoroutine.run(null, viewModel) },
        )
        Activity.RESULT_CANCELED -> viewModel.viewModelScope.launch(
          viewModel.dispatcher,
          block = { OnResultCanceledCoroutine.run(viewModel) },
        )
        // Only this branch has a status to pass on, which is read from the returned intent.
        AutoResolveHelper.RESULT_ERROR -> viewModel.viewModelScope.launch(
          viewModel.dispatcher,
          block = { OnResultErrorCoroutine.run(AutoResolveHelper.getStatusFromIntent(data), viewModel) },
        )
        else -> viewModel.viewModelScope.launch(
          viewModel.dispatcher,
          block = { OnResultErrorCoroutine.run(null, viewModel) },
        )
      }
    }
  }

  final override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    lifecycleScope.launchWhenStarted { ObserveEventCoroutine.run(this@GooglePayActivity) }
    lifecycleScope.launchWhenStarted {
      // This runs in onCreate and does not check savedInstanceState, so it is launched again each
      // time the activity is recreated.
      viewModel.viewModelScope.launch(
        viewModel.dispatcher,
        block = { OnFirstLaunchCoroutine.run(viewModel) },
      )
    }
  }
}
