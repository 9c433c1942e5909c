/*
 * One-off view-model events: a snackbar error message, or detail navigation by domain, type and
 * id.
 */
package app.norsatro.viewmodel

sealed class UiEvent {
    data class SnackbarError(val message: String) : UiEvent()
    data class NavigateToUserGeneratedFeedDetail(
        val domain: String,
        val type: String,
        val id: String,
    ) : UiEvent()
}
