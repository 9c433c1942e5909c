/*
 * Keeps the error bottom sheet's texts in step with its view model: each state the flow emits is
 * written into the title, body and button views of the fragment's binding.
 */
package errordialog

import com.dalterel.native_checkout.errorDialog.ErrorBottomSheetFragment
import kotlinx.coroutines.flow.FlowCollector

class ErrorStateObserver(
    private val fragment: ErrorBottomSheetFragment,
) {

    /**
     * Does not return until the flow ends or the coroutine is cancelled.
     */
    suspend fun observe() {
        fragment.viewModel.state.collect(ErrorStateCollector(fragment))
    }

    class ErrorStateCollector(
        private val fragment: ErrorBottomSheetFragment,
    ) : FlowCollector<ErrorBottomSheetState> {

        override suspend fun emit(value: ErrorBottomSheetState) {
            fragment.binding.errorBottomSheetDialogTitle.text = value.titleText
            fragment.binding.errorBottomSheetDialogBody.text = value.bodyText
            fragment.binding.errorBottomSheetDialogCloseButton.text = value.buttonText
        }
    }
}
