/*
 * Holds the error dialog texts in a state flow that starts with default string resources. When the
 * fragment triggers a load, the view model is handed to FirstLaunchInitializer on the injected
 * dispatcher.
 */
package com.dalterel.native_checkout.errorDialog

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util2.StringResolver
import com.dalterel.lystapp.R
import errordialog.ErrorBottomSheetState
import errordialog.FirstLaunchInitializer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ErrorBottomSheetViewModel(
    val savedStateHandle: SavedStateHandle,
    strings: StringResolver,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * The defaults are resolved once, at construction. The flow always holds a value, so
     * collectors never wait for a first one.
     */
    val errorState = MutableStateFlow(
        ErrorBottomSheetState(
            titleText = strings.getString(R.string.error_dialog_default_title),
            bodyText = strings.getString(R.string.error_dialog_default_body),
            buttonText = strings.getString(R.string.error_dialog_default_close_button_text)
        )
    )
    /**
     * This is the same flow object with a read-only type for the fragment, while errorState itself
     * stays public.
     */
    val state: StateFlow<ErrorBottomSheetState> = errorState

    fun loadError() {
        // viewModelScope cancels this work when the view model is cleared. Each call starts a new
        // coroutine with a new initializer.
        viewModelScope.launch(dispatcher) {
            // The texts come in the navigation arguments; a missing one keeps its default.
            FirstLaunchInitializer(this@ErrorBottomSheetViewModel).initialize()
        }
    }

}
