package app.checkout.review

import com.dalterel.native_checkout.reviewOrder.view.ReviewOrderDetailsViewModel
import com.dalterel.native_checkout.reviewOrder.view.ReviewOrderDetailsViewModel.ViewEffect.Empty

/**
 * When custom back handling is enabled, turns it off and emits [Empty].
 */
class NavigateBackCoroutine(
    private val viewModel: ReviewOrderDetailsViewModel
) {
    suspend operator fun invoke() {
        // Clearing the flag before emitting makes a repeat call do nothing until the flag is set
        // again.
        if (viewModel.stateFlow.value.isCustomBackPressedEnabled) {
            viewModel.stateFlow.value = viewModel.stateFlow.value.copy(isCustomBackPressedEnabled = false)

            viewModel.effectChannel.emit(Empty)
        }
    }
}
