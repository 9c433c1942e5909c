/*
 * Contract for fetching size data for a product, either from its size list or from the buy options
 * of one link.
 */
package app.product.details

interface GetSizeSchemaUseCase {
    suspend fun invoke(slug: String): SizeSchemaResult

    suspend fun invoke(slug: String, size: Int): SizeSchemaResult

    sealed class SizeSchemaResult {
        object Loading : SizeSchemaResult()

        object NotFound : SizeSchemaResult()

        data class Success(val sizeSchema: SizeGroup) : SizeSchemaResult()

        /**
         * Returned when a size group was produced but had no sizes, as opposed to NotFound for an
         * empty repository result.
         */
        object Empty : SizeSchemaResult()
    }
}
