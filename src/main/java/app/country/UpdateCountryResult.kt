/*
 * The three outcomes of a country update: network failure, rejected input, or success.
 */
package app.country

sealed class UpdateCountryResult {

    object UpdateCountryNetworkError : UpdateCountryResult()

    object UpdateCountryInvalid : UpdateCountryResult()

    object UpdateCountrySuccess : UpdateCountryResult()
}
