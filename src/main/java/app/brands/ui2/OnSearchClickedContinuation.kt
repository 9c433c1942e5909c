/*
 * Records the skip event on the first search click only; the searchClickEventTracked flag in UI
 * state blocks later repeats.
 */
package app.brands.ui2

import com.dalterel.onboarding.recommended_brands.view.GalleNoViewModel

internal class OnSearchClickedContinuation(
  private val viewModel: GalleNoViewModel,
) {
  operator fun invoke() {
    if (!viewModel._uiState.value.searchClickEventTracked) {
      viewModel.tracker.trackSkipClicked()

      viewModel._uiState.value =
        viewModel._uiState.value.copy(searchClickEventTracked = true)
    }
  }
}
