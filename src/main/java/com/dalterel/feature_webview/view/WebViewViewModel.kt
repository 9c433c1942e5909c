/*
 * Holds the web view screen's state and an event stream, and exposes both again under second
 * names.
 */
package com.dalterel.feature_webview.view

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import app.util2.StringResolver
import webview.WebViewState

class WebViewViewModel(
  val strings: StringResolver,
  val dispatcher: CoroutineDispatcher,
) : ViewModel() {
  /**
   * Starts with no URL and not loading.
   */
  val state = MutableStateFlow(
    WebViewState(
      url = null,
      isLoading = false,
    ),
  )
  /**
   * A replay of 1 hands the latest event to a collector that subscribes after it was emitted.
   */
  val events = MutableSharedFlow<Any>(1)
  /**
   * These are the same mutable instances, not read-only views.
   */
  val viewState = state
  val sharedEvents = events
}
