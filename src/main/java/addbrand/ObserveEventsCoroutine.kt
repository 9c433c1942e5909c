/*
 * Collects the view model's one-off events on the fragment and turns each into UI: a snackbar,
 * leaving the screen, or a dialog whose retry reloads brands. Events are handled one at a time, in
 * the order the flow emits them.
 */
package addbrand

import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.dalterel.bralafen.sales.add_brand.view.AddBrandFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import addbrand.OnLoadBrandsCoroutine.onLoadBrands
import app.dialog.ViewUtils

internal object ObserveEventsCoroutine {
    /**
     * Suspends while the event flow is collected; it returns only if that flow completes.
     */
    suspend fun AddBrandFragment.observeEvents() {
        viewModel.publicEvents.collect(EventCollector(this))
    }

    private class EventCollector(private val fragment: AddBrandFragment) : FlowCollector<ViewEvent> {
        override suspend fun emit(value: ViewEvent) {
            // The retry button of LoadingErrorDialog launches onLoadBrands in the view model's
            // scope on its dispatcher, so the reload outlives the dialog.
            when (value) {
                is ViewEvent.SnackBarError ->
                    Snackbar.make(fragment.binding.root, value.message, Snackbar.LENGTH_LONG).show()
                ViewEvent.NextStepEvent -> {
                    ViewUtils.postAfterLayout(fragment.binding.root)
                    fragment.findNavController().popBackStack()
                }
                // Emitted after a successful follow; here it only calls ViewUtils.postAfterLayout
                // on the root view.
                ViewEvent.ErrorRetryEvent -> {
                    ViewUtils.postAfterLayout(fragment.binding.root)
                }
                is ViewEvent.LoadingErrorDialog ->
                    MaterialAlertDialogBuilder(fragment.requireContext())
                        .setTitle(value.title)
                        .setMessage(value.message)
                        .setPositiveButton(value.retry) { _, _ ->
                            fragment.viewModel.viewModelScope.launch(fragment.viewModel.dispatcher) { fragment.viewModel.onLoadBrands() }
                        }
                        .show()
            }
        }
    }
}
