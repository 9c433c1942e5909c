package app.ui.mylist

import kotlinx.coroutines.CoroutineScope

// Block for the fragment's coroutine scope: keeps rendering every state the view model emits.
internal fun observeStates(fragment: NorsaTroFragment): suspend CoroutineScope.() -> Unit = {
    fragment.viewModel.uiStateFlow.collect(StateCollector(fragment))
}
