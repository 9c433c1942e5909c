package uistate

/**
 * How far a paged list screen has loaded. The lists page renders by ordinal: 0 loading (full-screen
 * progress), 1 refreshing (swipe spinner over the list), 2 empty, 3 loaded.
 */
enum class LoadedState {
    LOADING,
    INCOMPLETE,
    EMPTY,
    COMPLETE,
}
