package app.ugl

/**
 * The list repository: every call suspends and maps the API answer to a result type.
 */
interface UglApi {

	suspend fun getUgl(
		productId: String
	): UglItemsResult

	suspend fun deleteUgl(
		domain: String,
		type: String,
		id: String
	): UiState

	suspend fun addProductToUgl(
		domain: String,
		type: String,
		id: String,
		productId: String,
		productSlug: String,
		productType: String
	): ProductUpdateResult

	/**
	 * Same parameters as addProductToUgl, so callers choose between them by name alone.
	 */
	suspend fun removeProductFromUgl(
		domain: String,
		type: String,
		id: String,
		productId: String,
		productSlug: String,
		productType: String
	): ProductUpdateResult

	suspend fun getUglFeedRelatedProducts(
		domain: String,
		type: String,
		id: String,
		page: Int
	): FeedRelatedProductsResult

	suspend fun createUgl(
		title: String,
		productId: String
	): CreateUglResult

	suspend fun getUglFeed(
		domain: String,
		type: String,
		id: String,
		page: Int,
	): UglFeedResult

}
