/*
 * Collects the view model's state in the fragment and hands each emitted row list to the adapter;
 * the loading flag is not used here.
 */
package app.userlists

import com.dalterel.user_generated_list.view.SaveUglBottomSheetFragment
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun SaveUglBottomSheetFragment.observeState() {
    viewModel.state.collect(StateCollector(this))
}

private class StateCollector(
    val fragment: SaveUglBottomSheetFragment,
) : FlowCollector<SaveUglState> {
    override suspend fun emit(value: SaveUglState) {
        fragment.run { uglAdapter.submitList(value.uglItems) }
    }
}
