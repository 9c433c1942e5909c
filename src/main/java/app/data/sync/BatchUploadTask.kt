/*
 * Callable that, when invoked, submits one upload request carrying the given index and its event
 * list to the app's shared executor.
 */
package app.data.sync

import app.internal.AppState
import upload.UploadRequest

class BatchUploadTask(
    private val events: List<Map<String, Any>>
) : (String, Int) -> Unit {
    override fun invoke(sessionId: String, index: Int) {
        try {
            AppState.executor().execute(
                UploadRequest(1, index, events)
            )
        } catch (e: Exception) {
            // A failure to schedule the upload is ignored.
        }
    }
}
