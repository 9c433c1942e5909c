/*
 * Fetches a product's buy options as a state, optionally narrowed to one brand name.
 */
package app.comparison.multibuy

import app.shopping.BuyOptionsState

interface GetMultiBuyOptionsUseCase {
    suspend operator fun invoke(productId: String): BuyOptionsState
    suspend operator fun invoke(productId: String, brandName: String): BuyOptionsState
}
