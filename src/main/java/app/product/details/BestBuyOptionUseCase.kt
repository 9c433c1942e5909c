/*
 * Contract for fetching one chosen buy option for a product, either unfiltered or filtered by a
 * string.
 */
package app.product.details

import app.shopping.SingleBuyOptionState

public interface BestBuyOptionUseCase {
    public suspend fun getBestBuyOption(productId: String): SingleBuyOptionState
    public suspend fun getFilteredBestBuyOption(productId: String, filter: String): SingleBuyOptionState
}
