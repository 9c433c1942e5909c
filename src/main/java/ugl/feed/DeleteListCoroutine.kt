/*
 * Deletes the current list once the user confirms: it tracks an analytics event, calls the delete
 * use case, and turns each of the three results into an error or a UI event.
 */
package ugl.feed

import app.ugl.feed.DeleteUglResult
import app.analytics.events.AnalyticsEvent
import com.dalterel.user_generated_list.feed.UserGeneratedListFeedViewModel

suspend fun UserGeneratedListFeedViewModel.deleteListConfirmed() {
    fallbackDispatcher.track(
        event = AnalyticsEvent.UglUserGeneratedListDeleteClicked(
            domain = uglSlug,
            id = uglId,
            type = uglToken,
            title = uiState.value.title,
        )
    )
    val result: DeleteUglResult = deleteUglUseCase.deleteUgl(uglSlug, uglToken, uglId)
    when (result) {
        DeleteUglResult.FailedDelete -> {
            emitNoInternetError()
        }
        DeleteUglResult.ForbiddenDelete -> {
            emitGenericError()
        }
        DeleteUglResult.DeletedUgl -> {
            // Empty makes the event collector flag the previous screen for refresh and then pop
            // back.
            events.emit(FeedEvent.Empty)
        }
    }
}
