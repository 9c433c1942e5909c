/*
 * Privacy settings result whose only case holds the sell and share opt-outs.
 */
package privacy

sealed class PrivacySettingsResult {
    data class Success(val sellOptOut: Boolean, val shareOptOut: Boolean) : PrivacySettingsResult()
}
