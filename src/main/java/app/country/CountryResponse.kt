/*
 * Holds a country's display name and its two-letter region code, as taken from Locale.
 */
package app.country

data class CountryResponse(
    val name: String,
    val code: String
)
