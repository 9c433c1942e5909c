/*
 * Three data-free singleton effects: error, loading and empty.
 */
package app.ui.state

sealed class ViewEffect {
    object ShowError : ViewEffect()
    object ShowLoading : ViewEffect()
    object ShowEmpty : ViewEffect()
}
