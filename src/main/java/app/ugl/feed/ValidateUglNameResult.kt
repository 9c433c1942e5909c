/*
 * Two possible outcomes of checking a list name for content.
 */
package app.ugl.feed

sealed class ValidateUglNameResult {
    object BlankUglName : ValidateUglNameResult()
    object ValidUglName : ValidateUglNameResult()
}
