package app.ugl

/**
 * Every call suspends and takes the token first; locale is passed per call rather than stored
 * here.
 */
interface UglApi {

	suspend fun fetchCategories(
		token: String
	): UglItemsResult

	suspend fun fetchProduct(
		token: String,
		productId: String,
		locale: String
	): UiState

	suspend fun searchProducts(
		token: String,
		query: String,
		locale: String,
		sort: String,
		category: String,
		brand: String
	): ProductUpdateResult

	/**
	 * Same parameters as searchProducts, so callers choose between them by name alone.
	 */
	suspend fun searchProductsByFilter(
		token: String,
		query: String,
		locale: String,
		sort: String,
		category: String,
		brand: String
	): ProductUpdateResult

	suspend fun fetchPage(
		token: String,
		pageId: String,
		locale: String,
		page: Int
	): FeedRelatedProductsResult

	suspend fun fetchDetails(
		token: String,
		productId: String
	): CreateUglResult

	suspend fun fetchReviews(
		token: String,
		productId: String,
		locale: String,
		page: Int,
	): UglFeedResult

}
