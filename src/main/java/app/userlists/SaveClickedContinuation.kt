/*
 * On save, records the analytics event and then reloads the view model's content, each step
 * suspending before the next.
 */
package app.userlists

import app.analytics.events.AnalyticsEvent
import com.dalterel.user_generated_list.view.CreateUglViewModel

class SaveClickedContinuation(private val viewModel: CreateUglViewModel) {
    suspend fun invoke() {
        viewModel.uglRepository.track(AnalyticsEvent.UglEventQ)
        viewModel.loadContent()
    }
}
