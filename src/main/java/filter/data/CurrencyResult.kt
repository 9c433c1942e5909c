/*
 * Currency lookup outcome: either a currency string or unavailable.
 */
package filter.data

sealed class CurrencyResult {
    data class Success(val currency: String) : CurrencyResult()
    object CurrencyUnavailable : CurrencyResult()
}
