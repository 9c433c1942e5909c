/*
 * Toggles a brand's follow state through the follow use case while the screen shows loading, then
 * logs the click. A Failed or Unfollowed result only shows a message. A Followed result rewrites
 * the brand in the browsing list, and in the search list while a search is active, then tells the
 * opposite tab to refresh.
 */
package allbrands2

import app.analytics.events.AnalyticsEvent
import brand.usecase.FollowBrandUseCase.FollowBrandResult
import brandlist.BrandListItem
import brandlist.BrandScreenType
import com.dalterel.lystapp.R
import com.dalterel.search.fennorex.all_brands.view.viewmodel.AllBrandsViewModel

suspend fun AllBrandsViewModel.onBrandFollowClicked(brand: BrandListItem.BrandItem) {
    _uiState.value = _uiState.value.copy(isLoading = true)

    // The requested state is the inverse of the current one, so tapping a followed brand asks to
    // unfollow it.
    val brandFollowed = !brand.isFollowed
    val result = followBrandUseCase(brandFollowed, brand.slug)

    // Loading is cleared before the result is checked, so every outcome leaves isLoading false.
    _uiState.value = _uiState.value.copy(isLoading = false)
    navigator.track(AnalyticsEvent.ClickedFollowBrand(brandFollowed, brand.slug))

    when (result) {
        FollowBrandResult.Failed -> showMessage(R.string.error_generic)
        FollowBrandResult.Unfollowed -> showMessage(R.string.error_no_internet)
        FollowBrandResult.Followed -> {
            val brands = updateFollowState(_uiState.value.brands, brand)
            // update search results only if there are results AND user is searching at the moment.
            val searchBrands = if (_uiState.value.searchBrands.isNotEmpty() &&
                !_uiState.value.searchQuery.isNullOrBlank()
            ) {
                updateFollowState(_uiState.value.searchBrands, brand)
            } else {
                // With no active search, the search results are emptied rather than kept.
                listOf()
            }
            // Both lists are set in one copy, so observers see them change together.
            _uiState.value = _uiState.value.copy(
                searchBrands = searchBrands,
                brands = brands
            )

            // Refresh the other tab
            mutableEventFlow.emit(AllBrandsAction.RefreshOtherTab(if (brandsLazy.value == BrandScreenType.ALL_BRANDS) BrandScreenType.MY_BRANDS else BrandScreenType.ALL_BRANDS))
        }
    }
}

/** A designer row's follow button (MultiplexClickListener kind 6) as the coroutine it launches: [onBrandFollowClicked]. */
class OnBrandFollowClickedCoroutine(private val viewModel: AllBrandsViewModel, private val brand: BrandListItem.BrandItem) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.onBrandFollowClicked(brand)
}
