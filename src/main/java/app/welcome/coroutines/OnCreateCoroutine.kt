package app.welcome.coroutines

import app.analytics.events.AnalyticsEvent
import com.dalterel.welcome.view.WelcomeActivity
import com.dalterel.welcome.view.WelcomeViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * How long each welcome title stays before the next one is shown.
 */
private const val TITLE_INTERVAL_MS = 3000L

/**
 * WelcomeViewed is tracked on every call, before any step runs. An upTo below 1 gives an empty
 * range.
 */
suspend fun onCreate(viewModel: WelcomeViewModel, upTo: Int) {
    viewModel.sessionRepository.track(AnalyticsEvent.WelcomeViewed)
    // emits 1..upTo as a flow and runs it through the welcome steps
    val numbers = (1..upTo).asSequence().asFlow()
    val started = numbers.onStart { emit(WelcomeActivity.INITIAL_INDEX) }
    started.onEach { viewModel.showTitle(it) }.collect { delay(TITLE_INTERVAL_MS) }
}
