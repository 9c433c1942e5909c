/*
 * Contract for checking a possibly null list name before it is used.
 */
package app.ugl.feed

interface ValidateUglNameUseCase {
    fun validateName(name: CharSequence?): ValidateUglNameResult
}
