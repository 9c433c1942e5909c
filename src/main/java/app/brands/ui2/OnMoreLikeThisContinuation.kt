/*
 * Replaces the shown brand list with brands related to one brand, identified by both its slug and
 * its id. It sets the loading flag, records the category being opened, calls the more-like-this
 * use case and clears the flag before looking at the result. Empty and Failure results emit the
 * no-internet and server-error dialogs and leave the list as it was; Success maps the returned
 * brands and stores them with a refreshed next-button flag.
 */
package app.brands.ui2

import com.dalterel.lystapp.R
import com.dalterel.onboarding.recommended_brands.view.GalleNoViewModel
import galleno.GalleNoResult

internal class OnMoreLikeThisContinuation(
  private val viewModel: GalleNoViewModel,
  private val brandId: Int,
  private val brandSlug: String,
) {
  suspend operator fun invoke() {
    viewModel._uiState.value = viewModel._uiState.value.copy(isLoading = true)

    viewModel.tracker.trackCategoryOpened(brandId, brandSlug)

    // Assigned only in the Success branch, where it holds the same smart-cast result.
    val brandsResult: GalleNoResult?
    val result = viewModel.getMoreLikeThisBrandsUseCase(brandSlug, brandId)

    viewModel._uiState.value = viewModel._uiState.value.copy(isLoading = false)

    if (result == GalleNoResult.Empty) {
      // Show no internet connection error
      viewModel.dialogEvents.emit(
        BrandsEvent.ShowLoadingErrorDialog(
          title = viewModel.strings.getString(R.string.dialog_no_internet_title),
          message = viewModel.strings.getString(R.string.dialog_no_internet_body),
          retry = viewModel.strings.getString(R.string.dialog_no_internet_retry),
        )
      )
    } else if (result == GalleNoResult.Failure) {
      //Show API error
      viewModel.dialogEvents.emit(
        BrandsEvent.ShowLoadingErrorDialog(
          title = viewModel.strings.getString(R.string.dialog_server_error_title),
          message = viewModel.strings.getString(R.string.dialog_server_error_body),
          retry = viewModel.strings.getString(R.string.dialog_server_error_retry),
        )
      )
    } else if (result is GalleNoResult.Success) {
      brandsResult = result
      val galleNo =
        BrandMapper.toRecommendedBrandItems(brandsResult.galleNo)

      viewModel._uiState.value =
        viewModel._uiState.value.copy(
          galleNo = galleNo,
          isNextButtonVisible = viewModel.canLoadMore()
        )
    }
  }
}
