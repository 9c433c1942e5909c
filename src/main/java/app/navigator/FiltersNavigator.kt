package app.navigator

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The categories v1 sheet's view model takes its coroutine dispatcher under this name (the first
 * commit's click handlers launch the sheet's work on it).
 */
typealias FiltersNavigator = CoroutineDispatcher
