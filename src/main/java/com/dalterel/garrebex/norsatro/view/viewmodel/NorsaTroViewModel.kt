/*
 * Holds the state of a paged list screen as a StateFlow and sends one-off snackbar errors through
 * a SharedFlow. loadFirstPage marks the list as loading and fetches page 1 from the use case. It
 * then either replaces the state with mapped items or emits an error. Each UI action launches its
 * own coroutine function in viewModelScope on the injected dispatcher and hands it this view
 * model.
 */
package com.dalterel.garrebex.norsatro.view.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import userlists.UiUserGeneratedList
import app.norsatro.viewmodel.onFirstLaunchCoroutine
import app.norsatro.viewmodel.onItemClickCoroutine
import app.norsatro.viewmodel.onNewPageRequestedCoroutine
import app.norsatro.viewmodel.onRefreshCoroutine
import com.dalterel.lystapp.R
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import app.feed.scroll.UserGeneratedListMapper
import uistate.LoadedState.COMPLETE
import uistate.LoadedState.EMPTY
import uistate.LoadedState.INCOMPLETE
import uistate.LoadedState.LOADING
import app.norsatro.viewmodel.UiEvent
import app.norsatro.viewmodel.NorsaTroState
import app.usergenerated.UserGeneratedListPageResult
import norsatro.NorsaTroUseCase
import app.util2.StringResolver

class NorsaTroViewModel @Inject constructor(
    internal val getNorsaTroUseCase: NorsaTroUseCase,
    internal val strings: StringResolver,
    internal val mapper: UserGeneratedListMapper,
    internal val timer: CoroutineDispatcher
) : ViewModel() {

    /**
     * The state starts as COMPLETE, so the first loadFirstPage call moves it to INCOMPLETE, not
     * LOADING.
     */
    internal val uiState = MutableStateFlow(
        NorsaTroState(page = 1, items = emptyList(), loadedState = COMPLETE)
    )
    /**
     * With no replay or buffer, emit suspends until the current collectors take the event, and an
     * event emitted while nothing is collecting is lost.
     */
    internal val events = MutableSharedFlow<UiEvent>()

    val uiStateFlow: StateFlow<NorsaTroState> = uiState
    val eventsFlow: SharedFlow<UiEvent> = events


    suspend fun loadFirstPage() {
        // A finished previous load is refreshed in place; otherwise the initial loading state is shown.
        uiState.value = uiState.value.copy(
            loadedState = if (uiState.value.loadedState == COMPLETE) INCOMPLETE else LOADING
        )

        val result = getNorsaTroUseCase(1)

        // This is set before the branch, so Empty and Failure keep COMPLETE together with the
        // previous items and page.
        uiState.value = uiState.value.copy(loadedState = COMPLETE)

        when (result) {
            UserGeneratedListPageResult.Empty ->
                events.emit(UiEvent.SnackbarError(strings.getString(R.string.error_generic)))
            UserGeneratedListPageResult.Failure ->
                events.emit(UiEvent.SnackbarError(strings.getString(R.string.error_no_internet)))
            // A Loading result clears the list and marks the state EMPTY, instead of keeping the
            // earlier items.
            UserGeneratedListPageResult.Loading ->
                uiState.value = uiState.value.copy(loadedState = EMPTY, items = emptyList())
            is UserGeneratedListPageResult.Success -> {
                // Success replaces the whole state. For example, a result with nextPage 2 leaves
                // page = 2 and only the newly mapped items.
                val updatedList = mapper.map(strings, result)
                uiState.value =
                    NorsaTroState(
                        page = result.nextPage,
                        loadedState = COMPLETE,
                        items = updatedList
                    )
            }
        }
    }

    // The screen's actions, each run on the view model's dispatcher.
    fun onFirstLaunch() {
        // Calls are not deduplicated. Each call starts a new coroutine, which is cancelled only
        // when viewModelScope ends.
        viewModelScope.launch(timer) { onFirstLaunchCoroutine(this@NorsaTroViewModel) }
    }

    fun onNorsaTroRefresh() {
        viewModelScope.launch(timer) { onRefreshCoroutine(this@NorsaTroViewModel) }
    }

    fun onNewPageRequested() {
        viewModelScope.launch(timer) { onNewPageRequestedCoroutine(this@NorsaTroViewModel) }
    }

    fun onItemClick(item: UiUserGeneratedList) {
        viewModelScope.launch(timer) { onItemClickCoroutine(item, this@NorsaTroViewModel) }
    }
}
