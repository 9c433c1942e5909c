/*
 * Outcome of saving cookie consent, with Success as its only case.
 */
package consent2

sealed class ConsentResult {
    object Success : ConsentResult()
}
