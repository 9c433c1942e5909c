/*
 * Reads the currency from the repository and turns it into a display symbol with
 * CurrencyFormatter. When the repository reports the currency unavailable, it returns Failure.
 */
package app.advancedfilters

import app.util2.CurrencyFormatter

class CurrencyUseCaseDefault(
    private val repository: filter.data.CurrencyRepository,
    private val currencyFormatter: CurrencyFormatter,
) : CurrencyUseCase {

    override suspend fun invoke(): CurrencyResult {
        return when (val result = repository.getCurrency()) {
            is filter.data.CurrencyResult.Success ->
                CurrencyResult.Success(currencyFormatter.getCurrencySymbol(result.currency))
            filter.data.CurrencyResult.CurrencyUnavailable -> CurrencyResult.Failure
        }
    }
}
