/*
 * Turns the home-tab view model's one-off side effects into actions on the fragment. invoke
 * suspends while it collects the events flow and hands each value to a private collector that
 * switches on its type. Snackbars are shown on the fragment's binding root. Navigation goes
 * through the fragment's navigators and a nav controller looked up from the fragment. A refresh
 * request clears the adapter's saved scroll data. Because the binding is force-unwrapped, a
 * snackbar event that arrives while the binding is null throws a NullPointerException.
 */
package app.ui3

import app.hometab.viewmodel.HomeTabSideEffect
import app.snackbar2.LystActionSnackBar
import app.util.AppHelpers
import com.google.android.material.snackbar.Snackbar
import com.dalterel.home_tab.master.view.HomeTabFragment
import kotlinx.coroutines.flow.FlowCollector

internal class ObserveEventsLambda(private val fragment: HomeTabFragment) {

    /**
     * Does not return until the events flow completes or the calling coroutine is cancelled, and
     * one handler instance serves every event.
     */
    suspend operator fun invoke() {
        fragment.viewModel.events.collect(EventHandler(fragment))
    }

    private class EventHandler(private val fragment: HomeTabFragment) : FlowCollector<HomeTabSideEffect> {

        override suspend fun emit(value: HomeTabSideEffect) {
            // The nav controller is looked up again for each navigation event. Snackbar actions
            // send the tap back to the view model with the event's product id and image, so the
            // fragment takes no further part once the snackbar is shown.
            when (value) {
                is HomeTabSideEffect.ShowSnackBarError ->
                    Snackbar
                            .make(fragment.binding!!.root, value.message, Snackbar.LENGTH_LONG)
                            .show()
                is HomeTabSideEffect.OpenProductDetails -> {
                    // Forwards the slug, the four analytics fields and the nudge type in the order
                    // the navigator's parameters expect.
                    val productDetailsNavigator = fragment.productDetailsNavigator
                    productDetailsNavigator.openProductDetails(
                        AppHelpers.findNavController(fragment),
                        value.slug,
                        value.analyticsData.originFeedType,
                        value.analyticsData.referrerFeedType,
                        value.analyticsData.name,
                        value.analyticsData.isAutomated,
                        value.nudgeType
                    )
                }
                is HomeTabSideEffect.OpenRankedDiscoveryDetail -> {
                    val discoveryNavigator = fragment.discoveryDetailNavigator
                    discoveryNavigator.navigateToDetails(
                        AppHelpers.findNavController(fragment),
                        value.contentPosition,
                        value.domain,
                        value.type,
                        value.id
                    )
                }
                is HomeTabSideEffect.OpenBlockDiscoveryDetail -> {
                    // Same call as the ranked case, so block and ranked discovery events lead to
                    // the same detail navigation with their own position, domain, type and id.
                    val discoveryNavigator = fragment.discoveryDetailNavigator
                    discoveryNavigator.navigateToDetails(
                        AppHelpers.findNavController(fragment),
                        value.contentPosition,
                        value.domain,
                        value.type,
                        value.id
                    )
                }
                // Compared with equals rather than checked by type, because no data from the event
                // is read.
                HomeTabSideEffect.RefreshRequest -> {
                    // Both the saved scroll states and the pending scroll keys are emptied, so
                    // entries recorded before the refresh are not carried over to the items that
                    // follow it.
                    fragment.adapter.scrollStates.clear()
                    fragment.adapter.pendingScrollKeys.clear()
                }
                is HomeTabSideEffect.ShowSaveUglSheet -> {
                    val uglNavigator = fragment.uglNavigator
                    uglNavigator.showSaveUglSheet(AppHelpers.findNavController(fragment),
                            value.productId,
                            value.image)
                }
                is HomeTabSideEffect.ShowSnackBarCreateUglSuccess ->
                    LystActionSnackBar
                            .make(
                                    fragment.binding!!.root,
                                    value.title,
                                    value.message,
                                    { fragment.viewModel.onChooseAnotherListClicked(value.productId, value.image) }
                            )
                            .show()
                is HomeTabSideEffect.ShowUglToast ->
                    LystActionSnackBar
                            .make(
                                    fragment.binding!!.root,
                                    value.title,
                                    value.actionLabel,
                                    { fragment.viewModel.onUglAddToListClicked(value.productId, value.image) }
                            )
                            .show()
                is HomeTabSideEffect.OpenProductDetailsFromNotifications -> {
                    // A missing slug or feed type is passed on as empty text.
                    val productDetailsNavigator = fragment.productDetailsNavigator
                    // Unlike OpenProductDetails, this path passes only the slug and the two feed
                    // types, with no name, automation flag or nudge type.
                    productDetailsNavigator.openProductDetailsFromFeed(AppHelpers.findNavController(fragment),
                            value.slug.orEmpty(), value.originFeedType.orEmpty(), value.referrerFeedType.orEmpty()
                    )
                }
            }

        }
    }

}
