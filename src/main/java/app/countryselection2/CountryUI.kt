/*
 * Holds one country's display name and code for the selection list.
 */
package app.countryselection2

data class CountryUi(
    val name: String,
    val code: String,
)
