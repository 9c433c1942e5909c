/*
 * Tracks the create tap, then, only if a pending request exists, emits an event opening list
 * creation with that request's product id and image.
 */
package app.userlists

import app.analytics.events.AnalyticsEvent
import com.dalterel.user_generated_list.view.SaveUglBottomSheetViewModel

internal suspend fun SaveUglBottomSheetViewModel.onCreateClicked() {
    tracker.track(AnalyticsEvent.UglCreateClicked)
    pendingRequest?.let { request ->
        mutableEvents.emit(SaveUglEvent.OpenCreateUgl(request.productId, request.image))
    }
}
