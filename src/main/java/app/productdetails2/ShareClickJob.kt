/*
 * Shares the product. It sets the loading state, asks for a short URL, then emits either a share
 * sheet effect or an error snackbar. Last, it returns the state to Ready and tracks the click.
 */
package app.productdetails2

import com.dalterel.lystapp.R
import com.dalterel.product_details.productDetails.view.ProductDetailsViewModel

class ShareClickJob(
    private val viewModel: ProductDetailsViewModel
) {
    suspend fun run() {
        // With no share section the job returns at once, and no tracking happens.
        val shareData = viewModel.uiState.value.productShareUiSection ?: return

        viewModel.uiState.value = viewModel.uiState.value.copy(
            loadingState = LoadingState.Loading
        )

        val shortUrlResult = viewModel.shortUrlBuilder.createShortUrl(shareData)

        if (shortUrlResult is ShareLinkResult.Success) {
            viewModel.events.emit(
                ProductDetailsEffect.OpenShareSheet(shortUrlResult.shortUrl, shareData.analytics)
            )
        } else {
            viewModel.events.emit(
                ProductDetailsEffect.ShowSnackBar(viewModel.strings.getString(R.string.error_share_url))
            )
        }

        // Ready is restored after either result, before the click is tracked.
        viewModel.uiState.value = viewModel.uiState.value.copy(
            loadingState = LoadingState.Ready
        )

        viewModel.tracker.trackShareClicked()
    }
}
