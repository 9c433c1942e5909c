/*
 * Contract for loading a product's detail state by slug.
 */
package app.product.details

interface GetProductDetailsUseCase {
    suspend fun invoke(slug: String): ProductDetailsState
}
