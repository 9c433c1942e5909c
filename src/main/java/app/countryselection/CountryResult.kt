/*
 * Name and code pair that the use cases build from repository countries.
 */
package app.countryselection

data class CountryResult(val name: String, val code: String)
