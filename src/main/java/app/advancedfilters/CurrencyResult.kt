/*
 * The outcome of a currency lookup: either a display symbol or Failure.
 */
package app.advancedfilters

sealed class CurrencyResult {

    data class Success(
        val currencySymbol: String,
    ) : CurrencyResult()

    object Failure : CurrencyResult()
}
