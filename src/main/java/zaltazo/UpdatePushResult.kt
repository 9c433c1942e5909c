/*
 * Push update outcome: Error on IOException, Failure on non-success HTTP status, else Success.
 */
package zaltazo

sealed class UpdatePushResult {

    object Error : UpdatePushResult()

    object Failure : UpdatePushResult()

    object Success : UpdatePushResult()
}
