/*
 * Turns each one-off event from the fragment's view model into a UI action. An event can show a
 * plain snackbar, or an action snackbar whose button calls back into the view model. It can also
 * navigate to product details, open the save sheet, or flag the previous screen to refresh.
 * observeEvents suspends for as long as the events flow is being collected, and the collector
 * reads binding and the navigators at the moment each event arrives.
 */
package app.discovery.details

import androidx.navigation.fragment.findNavController
import app.snackbar2.LystActionSnackBar
import com.google.android.material.snackbar.Snackbar
import com.dalterel.home_tab.details.view.DiscoveryDetailsFragment
import discovery.DiscoveryDetailsEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Observes events emitted from the view model.
 */
internal suspend fun DiscoveryDetailsFragment.observeEvents() {
    viewModel.events.collect(eventCollector)
}

/**
 * A new collector object is built on each read of this property, and it holds no state of its own.
 */
private val DiscoveryDetailsFragment.eventCollector
    get() = object : FlowCollector<DiscoveryDetailsEvent> {

        override suspend fun emit(value: DiscoveryDetailsEvent) {

            when (value) {
                is DiscoveryDetailsEvent.ShowSnackBarError -> {

                    Snackbar.make(binding.root, value.message, Snackbar.LENGTH_LONG).show()
                }

                is DiscoveryDetailsEvent.ShowSnackBarCreateUglSuccess -> {
                    LystActionSnackBar.make(
                        binding.root,
                        value.title,
                        value.message,
                    ) {
                        // Tapping the action passes the event's product id and image back to the
                        // view model.
                        viewModel.onChooseAnotherListClicked(value.productId, value.image)
                    }.show()
                }

                is DiscoveryDetailsEvent.ShowUglToast -> {
                    LystActionSnackBar.make(
                        binding.root,
                        value.title,
                        value.actionLabel,
                    ) {
                        viewModel.onUglAddToListClicked(value.productId, value.image)
                    }.show()
                }

                is DiscoveryDetailsEvent.OpenProductDetails -> {
                    productDetailsNavigator.openProductDetails(
                        findNavController(),
                        value.slug,
                        value.analyticsData.originFeedType,
                        value.analyticsData.referrerFeedType,
                        value.analyticsData.name,
                        value.analyticsData.isAutomated,
                        value.nudgeType,
                    )
                }

                is DiscoveryDetailsEvent.ShowSaveUglSheet -> {
                    uglNavigator.showSaveUglSheet(
                        findNavController(),
                        value.productId,
                        value.image,
                    )
                }

                DiscoveryDetailsEvent.Idle -> {
                    // On Idle, this marks the previous back stack entry for a refresh. The safe
                    // calls mean nothing happens when this screen has no previous entry.
                    findNavController().previousBackStackEntry?.savedStateHandle
                        ?.set("::KEY_SHOULD_REFRESH::", true)
                }
            }
        }
    }
