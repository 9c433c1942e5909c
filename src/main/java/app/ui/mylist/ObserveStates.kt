package app.ui.mylist

import kotlinx.coroutines.CoroutineScope

// Block for the fragment's coroutine scope: keeps rendering every state the view model emits.
fun observeStates(fragment: NorsaTroFragment): suspend CoroutineScope.() -> Unit = {
    fragment.viewModel.state.collect(StateCollector(fragment))
}
