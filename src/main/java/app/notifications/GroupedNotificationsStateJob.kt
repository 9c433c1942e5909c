package app.notifications

import kotlinx.coroutines.CoroutineScope

/**
 * Suspends for as long as the state flow keeps emitting; cancel the calling coroutine to stop.
 */
suspend fun GroupedNotificationsFragment.observeState() {
    getViewModel().state.collect(GroupedNotificationsStateCollector(this))
}

/** The overlay's state collection, as the fragment starts it once the fragment is started. */
class GroupedNotificationsStateJob(private val fragment: GroupedNotificationsFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.observeState()
}
