/*
 * Contract for loading the related products shown for one product id.
 */
package app.product.details

public interface MoreLikeThisProductsUseCase {

    public suspend fun getMoreLikeThisProducts(productId: String): Result

    public sealed class Result {
        public data class Success(val products: List<RelatedProductItemResult>) : Result()
    }
}
