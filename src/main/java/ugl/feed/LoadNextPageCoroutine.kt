/*
 * Chooses the next load from the UI state, moving from list pages to related products.
 */
package ugl.feed

import com.dalterel.user_generated_list.feed.UserGeneratedListFeedViewModel

suspend fun UserGeneratedListFeedViewModel.loadNextPage() {
    val nextPage: Int? = uiState.value.nextPage
    val loadingUgl: Boolean = uiState.value.loadingUgl
    // Example: when loadingUgl is false and nextPage is null, no branch matches, so nothing loads.
    when {
        loadingUgl && nextPage != null -> {
            loadFeedPage(nextPage)
        }
        loadingUgl -> {
            loadRelatedProducts()
        }
        nextPage != null -> {
            loadRelatedProductsPage(nextPage)
        }
    }
}
