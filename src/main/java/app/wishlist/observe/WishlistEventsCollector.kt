/*
 * Collects one-off UI events from the wishlist fragment's view model and turns each into a
 * snackbar, a scroll reset or a call on one of the fragment's navigators. observeEvents hands
 * every emitted value to a private FlowCollector that dispatches on the event subtype. The
 * binding, view model, navigators and configuration are all read from the fragment when an event
 * arrives, so they must be ready before collection starts. Size, category and colour filter events
 * choose between two navigator versions depending on whether NEW_FILTER_UI is enabled in the
 * configuration.
 */
package app.wishlist.observe

import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.navigation2.NavigationOptions
import app.snackbar2.LystActionSnackBar
import app.ui.state.UiEvent
import com.google.android.material.snackbar.Snackbar
import com.dalterel.garrebex.wishlist.view.WishlistFragment
import fensalor.config.ConsentPurpose
import kotlinx.coroutines.flow.FlowCollector

internal class WishlistEventsCollector(private val fragment: WishlistFragment) {

    /**
     * Suspends until the events flow completes or the calling coroutine is cancelled, so it needs
     * a coroutine of its own.
     */
    suspend fun observeEvents() {
        fragment.viewModel.events.collect(WishlistEventsFlowCollector(fragment))
    }

    /**
     * Each value is handled to completion before emit returns, so events are processed one at a
     * time in emission order.
     */
    private class WishlistEventsFlowCollector(private val fragment: WishlistFragment) :
        FlowCollector<UiEvent> {
        override suspend fun emit(value: UiEvent) {
            handleEvent(value)
        }

        private suspend fun handleEvent(event: UiEvent) {
            // Looked up once per event and shared by most branches; the lookup throws if the
            // fragment is not inside a navigation host.
            val navigationController = fragment.findNavController()
            when (event) {
                is UiEvent.ShowSnackBar -> {
                    Snackbar.make(
                        fragment.binding.root,
                        event.message,
                        Snackbar.LENGTH_LONG
                    ).show()
                }

                is UiEvent.OpenProduct -> {
                    fragment.productDetailsNavigator.openProductDetailsFromHome(
                        fragment.findNavController(),
                        event.slug,
                        event.originFeedType,
                        referrerFeedType = event.referrerFeedType
                    )
                }

                is UiEvent.ShowSaveUglSheet -> {
                    fragment.uglNavigator.showSaveUglSheet(
                        navigationController,
                        event.productId,
                        event.image
                    )
                }

                is UiEvent.ShowUglToast -> {
                    // The snackbar's action lambda reopens the same save sheet. It captures the
                    // controller and event, so tapping the action later still uses the values from
                    // when the toast was shown.
                    LystActionSnackBar.make(
                        fragment.binding.root,
                        event.title,
                        event.actionLabel
                    ) {
                        fragment.uglNavigator.showSaveUglSheet(navigationController, event.productId, event.image)
                    }.show()
                }

                is UiEvent.OpenSortFilter -> {
                    // Opens sort and filter as a child fragment with the wishlist launch mode.
                    fragment.sortFilterNavigator.navigateToSortFilter(
                        navigationController,
                        event.sortFilter,
                        isChildFragment = true,
                        NavigationOptions.LaunchMode.WISHLIST
                    )
                }

                is UiEvent.OpenFilter -> {
                    // Unlike the other filter branches, this one starts from the hosting activity
                    // and gets its result back through the fragment's sortResultLauncher, not the
                    // navigation controller.
                    fragment.advancedFiltersNavigator.openAdvancedFilters(
                        fragment.requireActivity(),
                        fragment.sortResultLauncher,
                        activeFilters = event.activeFilters,
                        event.filterViewType
                    )
                }

                is UiEvent.OpenBrandsFilter -> {
                    fragment.brandFilterNavigator.navigateToBrandFilters(
                        navigationController,
                        event.filterViewType,
                        event.activeFilters,
                        true,
                    )
                }

                is UiEvent.OpenPriceFilter -> {
                    fragment.priceFiltersNavigator.navigateToPriceFilters(
                        navigationController,
                        filterViewType = event.filterViewType,
                        activeFilters = event.activeFilters,
                        isChildFragment = true,
                    )
                }

                is UiEvent.OpenSizeFilter -> {
                    handleOpenSizeFilter(
                        navigationController = navigationController,
                        event = event
                    )
                }

                is UiEvent.OpenCategoryFilter -> {
                    handleOpenCategoryFilter(
                        navigationController,
                        event
                    )
                }

                is UiEvent.OpenColorFilter -> {
                    // Colour filters follow the same flag switch as size and category: the V1
                    // navigator when NEW_FILTER_UI is enabled, the other one otherwise, both with
                    // identical arguments.
                    if (fragment.fensalorConfiguration.isEnabled(ConsentPurpose.NEW_FILTER_UI)) {
                        fragment.colorFilterV1Navigator.navigateToTorlaViaV1(
                            navController = navigationController,
                            filterViewType = event.filterViewType,
                            activeFilters = event.activeFilters,
                            isChildFragment = true
                        )
                    } else {
                        fragment.colorFilterNavigator.navigateToTorlaVia(
                            navController = navigationController,
                            filterViewType = event.filterViewType,
                            activeFilters = event.activeFilters,
                            isChildFragment = true
                        )
                    }
                }

                is UiEvent.OpenCategorySizeFilter -> {
                    // Category-size filters always go to the V2 navigator with no flag check. They
                    // are the only filter branch that forwards the event's product ids.
                    fragment.pritaToV2Navigator.navigateToPritaToV2(
                        navigationController,
                        filterViewType = event.filterViewType,
                        activeFilters = event.activeFilters,
                        isChildFragment = true,
                        fromSizeSelection = event.fromSizeSelection,
                        productIds = event.productIds,
                    )
                }

                // Matched by value since it carries no data. It scrolls the list back to the top
                // and resets the footer adapter's state.
                UiEvent.ShowEmptyState -> {
                    fragment.binding.wishListRecycler.scrollToPosition(0)

                    fragment.footerAdapter.reset()
                }
            }
        }

        /**
         * Chooses the size filter screen version from the NEW_FILTER_UI flag, which is checked
         * again on every event. Both navigators get the same arguments, so the flag changes only
         * which screen opens.
         */
        private suspend fun handleOpenSizeFilter(
            navigationController: NavController,
            event: UiEvent.OpenSizeFilter
        ) {
            if (fragment.fensalorConfiguration.isEnabled(ConsentPurpose.NEW_FILTER_UI)) {
                fragment.pritaToV1Navigator.navigateToPritaToV1(
                    navController = navigationController,
                    filterViewType = event.filterViewType,
                    activeFilters = event.activeFilters,
                    isChildFragment = true,
                    fromSizeSelection = event.fromSizeSelection
                )
            } else {
                fragment.pritaToNavigator.navigateToPritaTo(
                    navController = navigationController,
                    filterViewType = event.filterViewType,
                    activeFilters = event.activeFilters,
                    isChildFragment = true,
                    fromSizeSelection = event.fromSizeSelection
                )
            }
        }

        /**
         * Makes the same flag-based choice as the size filter, between the V1 category navigator
         * and the other one, and passes fromSizeSelection through unchanged.
         */
        private suspend fun handleOpenCategoryFilter(
            navigationController: NavController,
            event: UiEvent.OpenCategoryFilter
        ) {
            if (fragment.fensalorConfiguration.isEnabled(ConsentPurpose.NEW_FILTER_UI)) {
                fragment.categoryV1FilterNavigator.navigateToCategoryV1Filters(
                    navigationController,
                    filterViewType = event.filterViewType,
                    activeFilters = event.activeFilters,
                    isChildFragment = true,
                    fromSizeSelection = event.fromSizeSelection,
                )
            } else {
                fragment.categoryFilterNavigator.navigateToCategoryFilters(
                    navigationController,
                    filterViewType = event.filterViewType,
                    activeFilters = event.activeFilters,
                    isChildFragment = true,
                    fromSizeSelection = event.fromSizeSelection,
                )
            }
        }
    }
}
