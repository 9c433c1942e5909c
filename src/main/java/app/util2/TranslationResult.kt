/*
 * Outcome handed back through TranslationCallback: Failed, or Success holding the flag passed to
 * b().
 */
package app.util2

sealed class TranslationResult {
    object Failed : TranslationResult()

    data class Success(val newTranslations: Boolean) : TranslationResult()
}
