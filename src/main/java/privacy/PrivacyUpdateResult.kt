/*
 * Privacy update result with a single Success case and no data.
 */
package privacy

sealed class PrivacyUpdateResult {
    object Success : PrivacyUpdateResult()
}
