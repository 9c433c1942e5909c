/*
 * Turns the one-off actions emitted by a feed's view model into UI effects such as navigation,
 * filter screens, snackbars, alerts and web links. FeedViewObserveEventsJob.observe collects
 * view.viewModel.actions with a FeedViewEventCollector. The collector dispatches on the action
 * type inside emit, so actions are handled one at a time in the order they are emitted. All
 * handling goes through the shared FeedView: its fragment's NavController, its navigators, its
 * binding and its configuration. Every filter destination is opened with isChildFragment = false.
 * The category, color and size filters each pick between two navigators depending on whether
 * NEW_FILTER_UI is enabled.
 */
package app.feed4

import android.widget.Toast
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.navigation.Action
import app.snackbar2.LystActionSnackBar
import app.device.ViewBindings
import com.dalterel.core_feeds.view.FeedView
import com.dalterel.core_feeds.view.FeedView.Companion.fragmentOf
import com.dalterel.core_feeds.view.FeedView.Companion.showAlert
import com.dalterel.core_feeds.view.FeedView.Companion.showAlertWithAction
import com.dalterel.core_feeds.view.FeedView.Companion.updateProducts
import fensalor.config.ConsentPurpose
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import productdetails.ProductDetailsNavigator

class FeedViewObserveEventsJob(private val view: FeedView) {

    /**
     * Suspends until the actions flow completes or the calling coroutine is cancelled, so the
     * caller's coroutine scope decides how long actions are handled.
     */
    suspend fun observe() {
        view.viewModel.actions.collect(FeedViewEventCollector(view))
    }

    /**
     * Keeps no state of its own beyond the view, so the view and its navigators must still be
     * usable whenever an action arrives.
     */
    class FeedViewEventCollector(private val view: FeedView): FlowCollector<Action> {

        override suspend fun emit(value: Action) {
            handleEvent(value)
        }

        private suspend fun handleEvent(action: Action) {
            // The NavController is looked up again for each action before dispatch.
            // findNavController throws if the fragment is not hosted by a NavHostFragment, and it
            // does so even for actions that never navigate.
            val navController = view.fragmentOf.findNavController()

            when (action) {
                is Action.OpenProduct -> (view.productDetailsNavigator as ProductDetailsNavigator).navigate(
                    navController = navController,
                    args = ProductDetailsNavigator.ProductDetailsArgs(
                        slug = action.slug,
                        originFeedType = action.originFeedType,
                        referrerFeedType = action.referrerFeedType,
                    )
                )

                is Action.OpenSortFilter -> {
                    // The sort sheet opened from here is never a child sheet.
                    view.sortFilterNavigator.navigateToSortFilter(
                        navController = navController,
                        selectedFilter = action.sortFilter,
                        isChildFragment = false,
                        sortType = action.sortFilterType
                    )
                }

                is Action.OpenFilter -> view.updateProducts(action.activeFilters, action.filterViewType)

                // Back scrolls the list to item 0 and resets loadMoreTrigger in the same step, so
                // the trigger's state starts over from the top of the list.
                Action.Back -> {
                    view.binding.feedViewRecycler.scrollToPosition(0)
                    view.loadMoreTrigger.reset()
                }

                is Action.ShowSaveUglSheet -> view.uglNavigator.showSaveUglSheet(navController, action.productId, action.image)
                // Refresh does not reload anything here. It writes true under a fixed key into the
                // saved state of the previous back-stack entry, so the screen below can read the
                // flag. If there is no previous entry, the safe calls make this a no-op.
                Action.Refresh -> {
                    navController.previousBackStackEntry
                        ?.savedStateHandle?.set("::KEY_SHOULD_REFRESH::", true)
                }
                is Action.ShowSnackBarCreateUglSuccess -> {
                    // The click listener gets both the view and the whole action, so a tap can act
                    // on the action's data after the snackbar is shown.
                    LystActionSnackBar.make(
                        view = view.binding.root,
                        title = action.title,
                        message = action.message,
                        listener = ShowUglSuccessClickListener(view, action),
                    ).show()
                }
                is Action.OpenCategoryFilter -> {
                    when {
                        // The NEW_FILTER_UI flag is read again for every action, so a change in
                        // configuration affects the next category filter opened. When the flag is
                        // on, the V1 navigator is used; otherwise the older one is used, with the
                        // same arguments.
                        view.fensalorConfiguration.isEnabled(ConsentPurpose.NEW_FILTER_UI) -> view.categoryV1FilterNavigator.navigateToCategoryV1Filters(
                            navController = navController,
                            filterViewType = action.filterViewType,
                            activeFilters = action.activeFilters,
                            isChildFragment = false,
                            fromSizeSelection = action.fromSizeSelection,
                        )
                        else -> view.categoryFilterNavigator.navigateToCategoryFilters(
                            navController = navController,
                            filterViewType = action.filterViewType,
                            activeFilters = action.activeFilters,
                            isChildFragment = false,
                            fromSizeSelection = action.fromSizeSelection,
                        )
                    }
                }
                is Action.OpenBrandsFilter -> {
                    // The brand filter has a single navigator, takes no flag check and, unlike the
                    // category and size filters, passes no fromSizeSelection.
                    view.brandFilterNavigator.navigateToBrandFilters(
                        navController = navController,
                        filterViewType = action.filterViewType,
                        activeFilters = action.activeFilters,
                        isChildFragment = false
                    )
                }
                is Action.OpenColorFilter -> {
                    when {
                        // Color filters follow the same NEW_FILTER_UI split as the category
                        // filter. Both branches pass identical arguments and differ only in the
                        // navigator they call.
                        view.fensalorConfiguration.isEnabled(ConsentPurpose.NEW_FILTER_UI) -> view.colorFilterV1Navigator.navigateToTorlaViaV1(
                            navController = navController,
                            filterViewType = action.filterViewType,
                            activeFilters = action.activeFilters,
                            isChildFragment = false
                        )
                        else -> view.colorFilterNavigator.navigateToTorlaVia(
                            navController = navController,
                            filterViewType = action.filterViewType,
                            activeFilters = action.activeFilters,
                            isChildFragment = false
                        )
                    }
                }
                is Action.OpenSizeFilter -> {
                    when {
                        // Size filters use the same flag split. fromSizeSelection is forwarded
                        // unchanged to whichever navigator is chosen.
                        view.fensalorConfiguration.isEnabled(ConsentPurpose.NEW_FILTER_UI) -> {
                            view.pritaToV1Navigator.navigateToPritaToV1(
                                navController = navController,
                                filterViewType = action.filterViewType,
                                activeFilters = action.activeFilters,
                                isChildFragment = false,
                                fromSizeSelection = action.fromSizeSelection,
                            )
                        }
                        else -> {
                            view.pritaToNavigator.navigateToPritaTo(
                                navController = navController,
                                filterViewType = action.filterViewType,
                                activeFilters = action.activeFilters,
                                isChildFragment = false,
                                fromSizeSelection = action.fromSizeSelection,
                            )
                        }
                    }
                }
                is Action.OpenCategorySizeFilter -> {
                    // The category-size filter always goes to the V2 navigator, whatever
                    // NEW_FILTER_UI says, and always passes an empty productIds list.
                    view.pritaToV2Navigator.navigateToPritaToV2(
                        navController = navController,
                        filterViewType = action.filterViewType,
                        activeFilters = action.activeFilters,
                        isChildFragment = false,
                        fromSizeSelection = action.fromSizeSelection,
                        productIds = listOf(),
                    )
                }
                is Action.OpenPriceFilter -> {
                    view.priceFiltersNavigator.navigateToPriceFilters(
                        navController = navController,
                        filterViewType = action.filterViewType,
                        activeFilters = action.activeFilters,
                        isChildFragment = false
                    )
                }
                is Action.ShowLoadingErrorDialog -> {
                    // The action's retry text is used as the alert's button title, which is what
                    // distinguishes this dialog from the plain showAlert used for link errors.
                    view.showAlertWithAction(
                        title = action.title,
                        message = action.message,
                        alertButtonTitle = action.retry
                    )
                }
                is Action.ShowUglToast -> {
                    LystActionSnackBar.make(
                        view = view.binding.root,
                        title = action.title,
                        message = action.actionLabel,
                        listener = ShowUglToastClickListener(
                            view = view,
                            action = action,
                        )
                    ).show()
                }
                is Action.OpenInfoBannerLink -> {
                    // Info-banner and disclaimer-banner links share openWebLink, so both follow
                    // the same choice between in-app and external opening.
                    openWebLink(action.url)
                }
                is Action.ShowOpenLinkError -> {
                    view.showAlert(
                        title = action.title,
                        message = action.message,
                        alertButtonTitle = action.positiveButton
                    )
                }
                Action.Close -> Toast.makeText(view.context, action::class.simpleName.toString(), Toast.LENGTH_SHORT).show()
                is Action.OpenDisclaimerBannerLink -> {
                    openWebLink(action.url)
                }
            }
        }

        /**
         * Opens the URL in the in-app web dialog when ViewBindings.webView reports that it is
         * available for this activity. Otherwise it hands the URL to the view model to open
         * externally. The external path is launched and not awaited, so this function returns at
         * once.
         */
        private fun openWebLink(url: String) {
            // requireActivity throws IllegalStateException if the fragment is not attached to an
            // activity when the link action arrives.
            val activity = view.fragmentOf.requireActivity()
            if (ViewBindings.webView.isAvailable(activity)) {
                ViewBindings.webView.showDialog(activity, url)
            } else {
                val viewModel = view.viewModel
                // Launching in viewModelScope ties the external open to the view model's lifetime
                // rather than the view's, using the view model's own dispatcher.
                viewModel.viewModelScope.launch(viewModel.dispatcher) {
                    viewModel.openLinkExternally(url)
                }
            }
        }

    }
}
