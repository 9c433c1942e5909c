/*
 * Handles the next button: with the loading flag set, it records and submits the de-duplicated
 * brand list to the next-button use case, then clears the flag. The brands-shown event is tracked
 * only when the result is Done.
 */
package app.brands.ui2

import com.dalterel.onboarding.recommended_brands.view.GalleNoViewModel
import galleno.NextButtonResult

internal class OnNextClickedContinuation(
  private val viewModel: GalleNoViewModel,
) {
  suspend operator fun invoke() {
    viewModel._uiState.value =
      viewModel._uiState.value.copy(isLoading = true)

    viewModel.tracker.trackUniqueBrandsShown(viewModel.getUniqueGalleNo(viewModel._uiState.value.galleNo))

    val result = viewModel.nextButtonClickedUseCase(
      viewModel.getUniqueGalleNo(viewModel._uiState.value.galleNo)
    )

    viewModel._uiState.value = viewModel._uiState.value.copy(isLoading = false)

    if (result == NextButtonResult.Done) {
      viewModel.tracker.trackBrandsShown(viewModel.getUniqueGalleNo(viewModel._uiState.value.galleNo))
    }
  }
}
