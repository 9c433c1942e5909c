/*
 * Toggles following for one brand: marks a follow in progress, tracks analytics, calls the follow
 * use case, then clears the flag and either replaces the brand list or emits an error dialog. A
 * successful follow, but not an unfollow, also loads nested brands for that slug.
 */
package addbrand

import app.analytics.events.AnalyticsEvent
import com.dalterel.lystapp.R
import com.dalterel.bralafen.sales.add_brand.view.AddBrandViewModel
import addbrand.business.BrandResult
import addbrand.business.UpdateBrandsResult
import mapping.toBrandItems

internal object OnBrandClickedCoroutine {
    suspend fun onBrandClicked(viewModel: AddBrandViewModel, brand: BrandItem.Brand) {
        // The target state is the inverse of the row's flag: a followed brand (true) sends false,
        // i.e. an unfollow.
        val following = !brand.following
        // Set before the call so ObserveStateCoroutine shows the overlay and progress while it
        // runs.
        viewModel.uiState.value = viewModel
            .uiState
            .value
            .copy(isLoadingFollow = true)
        viewModel.analyticsTracker.track(
            AnalyticsEvent.OnboardingBrandFollow(
                slug = brand.slug,
                follow = following
            )
        )
        val result = viewModel.followBrandUseCase.invoke(
            BrandResult(
                brand.name,
                brand.slug,
                brand.imageUrl,
                false
            ),
            following
        )
        // Cleared on every returned result, before branching, so the error paths also drop the
        // overlay.
        viewModel.uiState.value = viewModel.uiState.value.copy(isLoadingFollow = false)

        when (result) {
            is UpdateBrandsResult.Success -> {
                // The list is replaced wholesale by the mapped result rather than patching the
                // clicked row.
                val updatedBrands = result
                    .updatedBrands.toBrandItems(viewModel.brandNameFormatter)
                viewModel.uiState.value = viewModel.uiState.value.copy(brands = updatedBrands)
                viewModel.events.emit(ViewEvent.ErrorRetryEvent)
                if (following) {
                    viewModel.loadNestedBrands(brand.slug)
                }
            }

            // Empty and Error differ only in the dialog strings; the retry in either dialog
            // reloads all brands.
            UpdateBrandsResult.Empty -> {
                viewModel.events.emit(
                    ViewEvent.LoadingErrorDialog(
                        viewModel.strings.getString(R.string.dialog_no_internet_title),
                        viewModel.strings.getString(R.string.dialog_no_internet_body),
                        viewModel.strings.getString(R.string.dialog_no_internet_retry)
                    )
                )
            }

            UpdateBrandsResult.Error -> {
                viewModel.events.emit(
                    ViewEvent.LoadingErrorDialog(
                        viewModel.strings.getString(R.string.dialog_server_error_title),
                        viewModel.strings.getString(R.string.dialog_server_error_body),
                        viewModel.strings.getString(R.string.dialog_server_error_retry)
                    )
                )
            }

            else -> Unit
        }
    }
}
