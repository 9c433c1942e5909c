/*
 * Fetches the next page of lists and appends it to the shown items. The state is LOADING around
 * the use-case call and goes back to COMPLETE before the result is examined. Empty and Failure
 * each emit a snackbar error with its own message, and Success appends the mapped lists.
 */
package app.norsatro.viewmodel

import app.usergenerated.UserGeneratedListPageResult
import com.dalterel.lystapp.R
import uistate.LoadedState as ViewModelState
import com.dalterel.garrebex.norsatro.view.viewmodel.NorsaTroViewModel

suspend fun onNewPageRequestedCoroutine(viewModel: NorsaTroViewModel) {

    // A null page ends paging, so no request is made.
    val nextPage = viewModel.uiState.value.page ?: return
    // Skips the request while another load is in progress.
    if (viewModel.uiState.value.loadedState == ViewModelState.LOADING) return

    viewModel.uiState.value = viewModel.uiState.value.copy(
        loadedState = ViewModelState.LOADING
    )
    val pageResult = viewModel.getNorsaTroUseCase(nextPage)

    // Set back to COMPLETE before branching, so every result, errors included, clears loading.
    viewModel.uiState.value = viewModel.uiState.value.copy(
        loadedState = ViewModelState.COMPLETE
    )

    if (pageResult == UserGeneratedListPageResult.Empty) {
        viewModel.events.emit(
            UiEvent.SnackbarError(viewModel.strings.getString(R.string.error_generic))
        )
    } else if (pageResult == UserGeneratedListPageResult.Failure) {
        viewModel.events.emit(
            UiEvent.SnackbarError(viewModel.strings.getString(R.string.error_no_internet))
        )
    } else if (pageResult is UserGeneratedListPageResult.Success) {
        val newLists = viewModel.mapper.map(viewModel.strings, pageResult)
        val currentList = viewModel.uiState.value.items

        // Advances to the result's next page and appends the new lists after the existing ones.
        viewModel.uiState.value = viewModel.uiState.value.copy(
            page = pageResult.nextPage,
            items = currentList + newLists,
        )
    }
}
