/*
 * Closed set of outcomes that a list creation can report to callers.
 */
package app.ugl.feed

sealed class CreateUglResult {
    object InvalidUgl : CreateUglResult()
    object DuplicateUgl : CreateUglResult()
    object CreatedUgl : CreateUglResult()
}
