/*
 * One-off events sent through the view model's eventFlow for the fragment to act on.
 */
package app.newin.di

sealed class NewInEvent {
    data class SnackBarError(val error: String) : NewInEvent()
    object AddProductClick : NewInEvent()
    data class BrandSelected(val position: Int) : NewInEvent()
}
