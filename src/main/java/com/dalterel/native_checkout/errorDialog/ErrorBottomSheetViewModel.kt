package com.dalterel.native_checkout.errorDialog

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util2.StringResolver
import com.dalterel.lystapp.R
import errordialog.ErrorBottomSheetState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ErrorBottomSheetViewModel(
    private val savedStateHandle: SavedStateHandle,
    strings: StringResolver,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Starts with the default strings, so the sheet has text before, and without, a saved error
     * state.
     */
    private val _state = MutableStateFlow(
        ErrorBottomSheetState(
            titleText = strings.getString(R.string.error_dialog_default_title),
            bodyText = strings.getString(R.string.error_dialog_default_body),
            buttonText = strings.getString(R.string.error_dialog_default_close_button_text)
        )
    )
    val state: StateFlow<ErrorBottomSheetState> = _state

    fun loadError() {
        viewModelScope.launch(dispatcher) {
            // A missing or null entry keeps the defaults.
            savedStateHandle.get<ErrorBottomSheetState>("error_state")?.let { _state.value = it }
        }
    }

}
