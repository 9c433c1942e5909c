/*
 * Closed set of outcomes that deleting a list can report to callers.
 */
package app.ugl.feed

sealed class DeleteUglResult {
    object FailedDelete : DeleteUglResult()
    object ForbiddenDelete : DeleteUglResult()
    object DeletedUgl : DeleteUglResult()
}
