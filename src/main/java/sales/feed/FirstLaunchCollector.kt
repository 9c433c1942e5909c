/*
 * Runs the Sales screen's first load: it logs the screen view and fetches followed brands with the
 * loading flag raised, then either builds the rail and applies a default selection or emits a
 * snackbar error.
 */
package sales.feed

import brands.BRAND_UNSELECTED
import app.analytics.events.AnalyticsEvent
import app.brand.BrandEntity
import com.dalterel.lystapp.R
import com.dalterel.bralafen.sales.sales_feed.view.SalesViewModel
import follow.brands.GetFollowedBrandsUseCase.FetchResult

internal suspend fun SalesViewModel.firstLaunch() {
    analytics.track(AnalyticsEvent.ViewedSalesScreen)

    // isLoading is cleared as soon as the fetch returns, before the result is handled, so every
    // outcome ends with loading off.
    mutableUiState.value = mutableUiState.value.copy(isLoading = true)
    val result = getFollowedBrandsUseCase()
    mutableUiState.value = mutableUiState.value.copy(isLoading = false)

    when (result) {
        is FetchResult.Success -> {
            val followedBrands = result.followedBrands
                .map { BrandEntity.Brand(it.name, brandNameFormatter.initialsOf(it.name), it.slug, it.brandType, it.profileImage.orEmpty(), BRAND_UNSELECTED) }

            // The placeholder tile goes after the brands and is not counted in the tracked rail size
            val brandsRail = followedBrands.plus(listOf(BrandEntity.BrandPlaceholder))

            // The first followed brand becomes the default selection; with no followed brands
            // nothing is selected, yet a rail size of 0 is still tracked.
            val defaultBrand = followedBrands.firstOrNull() as BrandEntity.Brand?

            defaultBrand?.let { brand ->
                applyFilterSelection(brand, brandsRail)
            }

            analytics.track(AnalyticsEvent.ViewedSalesBrandRail(followedBrands.size))
        }

        FetchResult.Failure -> {
            mutableUiEvents.emit(SalesEvent.SnackBarError(strings.getString(R.string.error_generic)))
        }
        FetchResult.Empty -> {
            mutableUiEvents.emit(SalesEvent.SnackBarError(strings.getString(R.string.error_no_internet)))
        }
    }
}
