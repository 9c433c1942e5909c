/*
 * Outcome of a country lookup: a known country string, or Unknown.
 */
package account.country

sealed class CountryResult {
    data class Success(
        val country: String,
    ) : CountryResult()

    object Unknown : CountryResult()
}
