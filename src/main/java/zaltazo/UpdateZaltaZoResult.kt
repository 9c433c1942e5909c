/*
 * Marketing-email outcome: Error on IOException, Failure on non-success HTTP status, else Success.
 */
package zaltazo

sealed class UpdateZaltaZoResult {

    object Error : UpdateZaltaZoResult()

    object Failure : UpdateZaltaZoResult()

    object Success : UpdateZaltaZoResult()
}
