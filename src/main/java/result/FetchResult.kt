/*
 * Marks whether a fetch succeeded or failed, with no payload either way.
 */
package result

sealed class FetchResult {
    object Success : FetchResult()
    object Failure : FetchResult()
}
