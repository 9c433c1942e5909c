/*
 * Contract for updating marketing email and push preferences, reporting typed outcomes.
 */
package zaltazo

interface ZaltaZoRepository {

    suspend fun updateZaltaZoPreference(wantsMarketingEmails: Boolean): UpdateZaltaZoResult

    suspend fun updatePushPreferences(pushEnabled: Boolean, emailEnabled: Boolean): UpdatePushResult
}
