/*
 * Declares how the currency symbol is obtained, wrapped in a CurrencyResult.
 */
package app.advancedfilters

interface CurrencyUseCase {

    suspend operator fun invoke(): CurrencyResult
}
