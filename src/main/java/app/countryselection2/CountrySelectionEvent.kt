/*
 * One-shot screen effects: leave the screen, or show an error snackbar.
 */
package app.countryselection2

sealed class CountrySelectionEvent {
    object NavigateBack : CountrySelectionEvent()
    data class SnackBarError(val message: String): CountrySelectionEvent()
}
