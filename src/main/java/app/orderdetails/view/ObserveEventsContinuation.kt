package app.orderdetails.view

import kotlinx.coroutines.CoroutineScope

/**
 * Listens to single events exposed by the VM and acts on them.
 */
class ObserveEventsContinuation(
    private val fragment: OrderDetailsFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collect suspends until the events flow completes or this coroutine is cancelled.
        fragment.viewModel.events.collect(ObserveEventsCollector(fragment))
    }
}
