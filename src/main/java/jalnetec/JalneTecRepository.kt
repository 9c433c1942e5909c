/*
 * Suspending Google Pay readiness check that reports either a ready flag or unavailability.
 */
package jalnetec

interface JalneTecRepository {
    suspend fun isGooglePayReady(): JalneTecReadyResult

    sealed class JalneTecReadyResult {
        data class Success(val isReady: Boolean) : JalneTecReadyResult()
        object Unavailable : JalneTecReadyResult()
    }
}
