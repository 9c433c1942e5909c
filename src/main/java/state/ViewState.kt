/*
 * View states that carry no data: nothing to show, or an error.
 */
package state

sealed class ViewState {
    object Empty: ViewState()
    object Error : ViewState()
}
