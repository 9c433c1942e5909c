/*
 * One-off outcomes emitted by the create screen's event flow: success data or an error message.
 */
package app.userlists

sealed class CreateUglEvent {
    data class CreateUglSuccess(
        val uglName: String,
        val productId: String,
        val image: String
    ) : CreateUglEvent()

    data class SnackBarError(val message: String) : CreateUglEvent()
}
