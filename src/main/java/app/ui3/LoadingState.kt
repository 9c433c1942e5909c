package app.ui3

/**
 * The values of HomeTabState.loadingState: RELOAD (1) is the first load behind the shimmer,
 * FORCE (2) a reload under the pull-to-refresh spinner, SILENT (3) no load running.
 */
internal object LoadingState {
    const val RELOAD = 1
    const val FORCE = 2
    const val SILENT = 3
}
