/*
 * Outcome of setting the country: Updated, Invalid or NotFound, each a singleton.
 */
package app.countryselection

sealed class SetCountryResult {
    object Updated : SetCountryResult()
    object Invalid : SetCountryResult()
    object NotFound : SetCountryResult()
}
