package app.notifications

/**
 * Suspends for as long as the state flow keeps emitting; cancel the calling coroutine to stop.
 */
suspend fun GroupedNotificationsFragment.observeState() {
    getViewModel().state.collect(GroupedNotificationsStateCollector(this))
}
