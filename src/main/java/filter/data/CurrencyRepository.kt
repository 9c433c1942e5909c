/*
 * Contract for reading the user's currency as a CurrencyResult.
 */
package filter.data

interface CurrencyRepository {
    suspend fun getCurrency(): CurrencyResult
}
