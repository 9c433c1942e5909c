/*
 * Loads one page of products for the current search target and hands the outcome to the view
 * model. It first records the loading signal and the chosen filters in state. It then reads the
 * target, filters, next page and saved sort view, builds a request object matching the target's
 * kind, and calls the load use case. Error results become retry dialogs, while empty and
 * successful results go to the view model's own handlers.
 */
package app.feed4

import app.feed2.BrandType
import app.feed2.FeedRequestInfo
import app.filters2.AdvancedFilters
import app.filters2.SearchTarget
import app.navigation.Action
import app.navigation.Signal
import app.search.SearchResult
import com.dalterel.core_feeds.view.FeedViewModel
import com.dalterel.lystapp.R

internal class LoadFeedCoroutine(
    val viewModel: FeedViewModel,
    val filter: Signal,
    val selectedFilters: kotlin.collections.List<AdvancedFilters>?,
    val enabled: Boolean
) {

    suspend fun execute() {
        val initialState = viewModel.state.value
        // A null selectedFilters keeps the filters already in state, while a non-null list
        // replaces them, even when it is empty. The filters are then read back from the updated
        // state, so the request uses what was just stored.
        viewModel.state.value = initialState.copy(
            loadingState = filter,
            activeFilters = selectedFilters ?: viewModel.state.value.activeFilters
        )
        val target = viewModel.searchTarget()
        val filters = viewModel.state.value.activeFilters
        // The page number comes from state rather than being passed in.
        val page = viewModel.state.value.nextPage
        // The sort view is read from saved state under SORT_FILTER_TYPE and falls back to the
        // recommended string when nothing is stored. The stored value must be a String, or the
        // cast throws.
        val view = viewModel.savedState.getStateFlow<Any>(
            "SORT_FILTER_TYPE",
            viewModel.strings.getString(R.string.recommended)
        ).value as String

        // Because this when is used as a value, it must cover every SearchTarget type, so a new
        // target type needs its own branch here.
        val requestInfo = when (target) {
            is SearchTarget.NewIn -> {
                // The target's type string decides where target.slug goes. A designer type fills
                // designerSlug, a retailer type fills retailerSlug, and any other result sends no
                // slug, only page, view and filters.
                val brandType = BrandType.BrandTypeParser.parse(target.type)
                when (brandType) {
                    BrandType.DesignerType -> FeedRequestInfo.FeedTypeNewInRequestInfo(
                        designerSlug = target.slug,
                        page = page,
                        view = view,
                        allSelectedFilters = filters
                    )

                    BrandType.RetailerType -> FeedRequestInfo.FeedTypeNewInRequestInfo(
                        retailerSlug = target.slug,
                        page = page,
                        view = view,
                        allSelectedFilters = filters
                    )

                    else -> FeedRequestInfo.FeedTypeNewInRequestInfo(
                        page = page,
                        view = view,
                        allSelectedFilters = filters
                    )
                }
            }

            is SearchTarget.Sales -> {
                // This uses the same brand-type split as the new-in branch but builds a sale
                // request.
                val brandType = BrandType.BrandTypeParser.parse(target.type)
                when (brandType) {
                    BrandType.DesignerType -> FeedRequestInfo.FeedTypeSaleRequestInfo(
                        designerSlug = target.slug,
                        page = page,
                        view = view,
                        allSelectedFilters = filters
                    )

                    BrandType.RetailerType -> FeedRequestInfo.FeedTypeSaleRequestInfo(
                        retailerSlug = target.slug,
                        page = page,
                        view = view,
                        allSelectedFilters = filters
                    )

                    else -> FeedRequestInfo.FeedTypeSaleRequestInfo(
                        page = page,
                        view = view,
                        allSelectedFilters = filters
                    )
                }
            }

            is SearchTarget.SearchDesigner -> FeedRequestInfo.FeedTypeDesignerRequestInfo(
                target.designerSlug,
                view,
                page,
                filters,
                target.saveSearch
            )

            is SearchTarget.SearchRetailer -> FeedRequestInfo.FeedTypeRetailerRequestInfo(
                target.retailerSlug,
                view,
                page,
                filters,
                target.saveSearch
            )

            is SearchTarget.SearchQuery -> FeedRequestInfo.FeedTypeQueryRequestInfo(
                target.query,
                view,
                page,
                filters
            )

            is SearchTarget.Categories -> FeedRequestInfo.FeedTypeCategoriesRequestInfo(
                target.preCategory,
                target.preProductType,
                target.preSubCategory,
                target.preColor,
                target.preMaterial,
                target.preDesigner,
                view,
                page,
                filters
            )

            is SearchTarget.Discount -> FeedRequestInfo.FeedTypeDiscountRequestInfo(
                target.discountValue,
                view,
                page,
                filters
            )
        }

        // Each result kind maps to one outcome. Loading shows the no-internet dialog and Idle
        // shows the server-error dialog, both with a retry label. Empty goes to the view model's
        // empty handler, and Success goes to its success handler together with the enabled flag.
        when (val result = viewModel.loadProductsUseCase.loadProducts(requestInfo)) {
            SearchResult.Loading -> viewModel.actions.emit(
                Action.ShowLoadingErrorDialog(
                    viewModel.strings.getString(R.string.dialog_no_internet_title),
                    viewModel.strings.getString(R.string.dialog_no_internet_body),
                    viewModel.strings.getString(R.string.dialog_no_internet_retry)
                )
            )

            SearchResult.Idle -> viewModel.actions.emit(
                Action.ShowLoadingErrorDialog(
                    viewModel.strings.getString(R.string.dialog_server_error_title),
                    viewModel.strings.getString(R.string.dialog_server_error_body),
                    viewModel.strings.getString(R.string.dialog_server_error_retry)
                )
            )

            is SearchResult.Empty -> viewModel.handleEmpty(result)
            is SearchResult.Success -> viewModel.handleSuccess(enabled, result)
        }
    }
}
