package app.orderdetails.view

import kotlinx.coroutines.CoroutineScope

/**
 * Listens and builds the UI with the latest data emitted by the VM.
 */
class ObserveStateContinuation(
    private val fragment: OrderDetailsFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Runs until the state flow completes or the collecting coroutine is cancelled.
        fragment.viewModel.state.collect(ObserveStateCollector(fragment))
    }
}
