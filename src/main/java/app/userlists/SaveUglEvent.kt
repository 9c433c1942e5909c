/*
 * One-off view-model events: open list creation, show a snackbar error, or a bare signal.
 */
package app.userlists

sealed class SaveUglEvent {
    data class OpenCreateUgl(val productId: String, val image: String) : SaveUglEvent()
    data class SnackBarError(val message: String) : SaveUglEvent()
    object EmptyEvent : SaveUglEvent()
}
