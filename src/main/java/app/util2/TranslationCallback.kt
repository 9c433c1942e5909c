/*
 * Adapts a two-method callback to a coroutine continuation: a() resumes with Failed, and b(value)
 * resumes with Success carrying value.
 */
package app.util2

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import app.locale.j_2

class TranslationCallback(private val continuation: Continuation<TranslationResult>) : j_2 {
    /**
     * A continuation can be resumed only once, so per instance only one of a() or b() may fire,
     * and only once.
     */
    override fun a() {
        continuation.resume(TranslationResult.Failed)
    }

    override fun b(value: Boolean) {
        continuation.resume(TranslationResult.Success(newTranslations = value))
    }
}
