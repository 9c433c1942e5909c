/*
 * Outcome of saving cookie consent; Completed is its only case.
 */
package consent

sealed class ConsentResult {
    object Completed : ConsentResult()
}
