/*
 * Three data-free singleton states for a button: loading, idle or disabled.
 */
package app.ui.state

sealed class ButtonState {
    object Loading : ButtonState()
    object Idle : ButtonState()
    object Disabled : ButtonState()
}
