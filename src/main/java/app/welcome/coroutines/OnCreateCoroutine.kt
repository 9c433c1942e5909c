package app.welcome.coroutines

import app.analytics.events.AnalyticsEvent
import com.dalterel.welcome.view.WelcomeViewModel
import sw.a0_2
import sw.f_2
import sw.m_2

/**
 * WelcomeViewed is tracked on every call, before any step runs. An upTo below 1 gives an empty
 * range.
 */
suspend fun onCreate(viewModel: WelcomeViewModel, upTo: Int) {
    viewModel.sessionRepository.track(AnalyticsEvent.WelcomeViewed)
    // emits 1..upTo as a flow and runs it through the welcome steps
    val numbers = f_2((1..upTo).asSequence())
    val started = a0_2(OrderStatus(), numbers)
    m_2(MarketingPreference(viewModel), started).collect(PaymentInfo(viewModel))
}
