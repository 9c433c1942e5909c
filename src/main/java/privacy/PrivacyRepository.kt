/*
 * Reads and writes the sell and share privacy opt-out flags.
 */
package privacy

interface PrivacyRepository {
    fun getPrivacySettings(): PrivacySettingsResult.Success
    fun updatePrivacySettings(sellOptOut: Boolean, shareOptOut: Boolean): PrivacyUpdateResult
}
