/*
 * Screen state limited to Loading, Error and Idle, with no payload.
 */
package app.ugl

sealed class UiState {
    object Loading : UiState()
    object Error : UiState()
    object Idle : UiState()
}
