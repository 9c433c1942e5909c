/*
 * Blocking readiness check whose failures surface as interruption or execution exceptions.
 */
package jalnetec

import java.util.concurrent.ExecutionException

interface IsReadyToPayClient {
    @Throws(InterruptedException::class, ExecutionException::class)
    fun isReadyToPay(): Any?
}
