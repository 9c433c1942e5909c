/*
 * Turns the view model's one-shot feed events into navigation and snackbars on the fragment.
 * Invoking the outer class collects eventFlow and hands each event to EventCollector, which
 * dispatches on the event's type. The cases open product details, leave the screen after a delete,
 * open the delete dialog or the save-list sheet, and show error or action snackbars. The snackbar
 * actions launch back into the view model's scope to start the add-to-list flow.
 */
package ugl.feed

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import app.snackbar2.LystActionSnackBar
import com.google.android.material.snackbar.Snackbar
import com.dalterel.lystapp.R
import navigation.UglNavigator
import com.dalterel.user_generated_list.feed.UserGeneratedListFeedFragment
import kotlinx.coroutines.flow.FlowCollector
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ObserveEventsCollector(
    private val fragment: UserGeneratedListFeedFragment,
) {

    suspend operator fun invoke() {
        // Suspends until eventFlow completes or the calling coroutine is cancelled.
        fragment.viewModel.eventFlow.collect(EventCollector(fragment))
    }

    class EventCollector(
        private val fragment: UserGeneratedListFeedFragment,
    ) : FlowCollector<FeedEvent> {

        /**
         * Each event maps to one UI action, and events are handled in emission order because
         * collect waits for each emit to return.
         */
        override suspend fun emit(value: FeedEvent) {
            when (value) {
                is FeedEvent.OpenProductDetails -> {
                    // The slug and both feed types pass unchanged to the details navigator, along
                    // with this fragment's nav controller.
                    val productClicked: String = value.slug
                    val originFeedType: String = value.originFeedType
                    val referrerFeedType: String = value.referrerFeedType
                    fragment.productDetailsNavigator.openProductDetailsFromHome(
                        fragment.findNavController(), productClicked, originFeedType, referrerFeedType
                    )
                }
                FeedEvent.Empty -> {
                    fragment.findNavController().run {
                        // The refresh flag is set on the screen below before popping, so that
                        // screen can see it when it returns. With no previous entry, the pop still
                        // happens.
                        val previousBackStackEntry = previousBackStackEntry
                        if (previousBackStackEntry != null) {
                            val savedStateHandle = previousBackStackEntry.savedStateHandle
                            savedStateHandle["::KEY_SHOULD_REFRESH::"] = true
                        }
                        popBackStack()
                    }
                }
                FeedEvent.DeleteIconClicked -> {
                    // The navigator only serves as the apply receiver; navigation goes straight to
                    // the delete-list graph with no arguments or options.
                    fragment.uglDeleteDialogNavigator.apply {
                        fragment.findNavController().also {
                            it.navigate(
                                R.id.ugl_delete_list_nav_graph,
                                null,
                                null,
                            )
                        }
                    }
                }
                is FeedEvent.SnackBarError -> {
                    // Shown with no action for Snackbar.LENGTH_LONG, anchored to the binding root.
                    Snackbar.make(
                        fragment.binding.root,
                        value.message,
                        Snackbar.LENGTH_LONG
                    ).show()
                }
                is FeedEvent.ShowSaveUglSheet -> {
                    fragment.uglNavigator.apply {
                        fragment.findNavController().also {
                            // Packs the product and list details from the event into one Request
                            // parcelable under "UGL_KEY_ARGS" for the save-list graph.
                            val bundle = Bundle().apply {
                                putParcelable(
                                    "UGL_KEY_ARGS",
                                    UglNavigator.Request(
                                        productId = value.productId,
                                        image = value.image,
                                        domain = value.domain,
                                        type = value.type,
                                        id = value.id,
                                    ),
                                )
                            }
                            it.navigate(
                                resId = R.id.ugl_nav_graph,
                                args = bundle,
                                navOptions = null
                            )
                        }
                    }
                }
                is FeedEvent.ShowSnackBarCreateUglSuccess -> {
                    // The action offers the product's other lists (the save sheet).
                    LystActionSnackBar.make(
                        fragment.binding.root,
                        value.title,
                        value.message,
                    ) { fragment.viewModel.run { viewModelScope.launch(dispatcher) { OnAddToListClickedContinuation(this@run, value.productId, value.image)() } } }.show()
                }
                is FeedEvent.ShowUglToast -> {
                    // The action text comes from the event's actionLabel; it opens the save sheet for
                    // the product.
                    LystActionSnackBar.make(
                        fragment.binding.root,
                        value.title,
                        value.actionLabel,
                    ) { fragment.viewModel.run { viewModelScope.launch(dispatcher) { OnAddToListClickedContinuation(this@run, value.productId, value.image)() } } }.show()
                }
            }
        }
    }

}
