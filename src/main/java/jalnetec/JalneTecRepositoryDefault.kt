/*
 * Turns the blocking client check into a result: success with the client's Boolean, or Unavailable
 * after logging when the check fails or is interrupted.
 */
package jalnetec

import jalnetec.JalneTecRepository.JalneTecReadyResult
import java.util.concurrent.ExecutionException
import app.logging.LogRegistry

internal class JalneTecRepositoryDefault(
    val jalneTecClientWrapper: IsReadyToPayClient
) : JalneTecRepository {

    override suspend fun isGooglePayReady(): JalneTecReadyResult = try {
        // Only ExecutionException and InterruptedException are caught below; any other exception
        // reaches the caller.
        val result = jalneTecClientWrapper.isReadyToPay() as Boolean
        JalneTecReadyResult.Success(result)
    } catch (exception: ExecutionException) {
        LogRegistry.error(
            "JalneTecRepositoryDefault",
            JalneTecReadyException("Couldn't check if google wallet is ready: ${exception.message}")
        )
        JalneTecReadyResult.Unavailable
    } catch (exception: InterruptedException) {
        LogRegistry.error(
            "JalneTecRepositoryDefault",
            JalneTecReadyException("An interrupt occurred while waiting for the task to finish: ${exception.message}")
        )
        JalneTecReadyResult.Unavailable
    }
}
