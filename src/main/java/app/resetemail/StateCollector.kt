/*
 * Applies each form state to the view: the progress indicator follows the loading flag and the
 * title shows the header text.
 */
package app.resetemail

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector

class StateCollector(
    val fragment: ResetEmailSentFragment,
) : FlowCollector<ResetSentState> {
    override suspend fun emit(value: ResetSentState) {
        with(fragment.binding) {
            resetProgress.isVisible = value.isLoading
            resetTextTitle.text = value.resetSentTitle
        }
    }
}
