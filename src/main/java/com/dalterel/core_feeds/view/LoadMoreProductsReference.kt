/*
 * Load-more callback: gives the tracker the next page number from the current feed state, then
 * asks the view model for more products.
 */
package com.dalterel.core_feeds.view

internal class LoadMoreProductsReference(
    private val view: FeedView
) : () -> Unit {
    override fun invoke() {
        val viewModel = view.viewModel
        val nextPage = viewModel.state.value.nextPage
        viewModel.feedTracker.selectPage(nextPage)
        viewModel.loadProducts(false)
    }
}
