/*
 * Toggles the follow state of one brand: it closes any open dialog, marks a follow request as
 * loading, records the toggle, calls the follow use case and then clears the loading flag. An
 * Empty result shows the no-internet dialog and a Failure the server-error dialog; on Success the
 * following count and brand list in the view model's shared UI state are updated. Every write
 * copies the current state value, so each step sees the fields set by the step before it.
 */
package app.brands.ui2

import com.dalterel.lystapp.R
import com.dalterel.onboarding.recommended_brands.view.GalleNoViewModel
import galleno.BrandResult
import galleno.FollowBrandResult

internal class OnBrandClickedContinuation(
  private val viewModel: GalleNoViewModel,
  private val brand: RecommendedBrandItem.Brand,
) {
  suspend operator fun invoke() {
    viewModel.dialogEvents.emit(BrandsEvent.Dismiss)

    // select is the target state: a brand already followed (following = true) gives select =
    // false, which means unfollow.
    val select = !brand.following

    viewModel._uiState.value =
      viewModel._uiState.value.copy(isLoadingFollow = true)

    viewModel.tracker.trackFollowToggled(brand, select)

    val result = viewModel.followBrandUseCase(
      BrandResult(
        name = brand.name,
        slug = brand.slug,
        imageUrl = brand.imageUrl,
        following = false,
      ),
      !brand.following
    )

    viewModel._uiState.value =
      viewModel._uiState.value.copy(isLoadingFollow = false)

    if (result == FollowBrandResult.Empty) {
      viewModel.dialogEvents.emit(
        BrandsEvent.ShowLoadingErrorDialog(
          title = viewModel.strings.getString(R.string.dialog_no_internet_title),
          message = viewModel.strings.getString(R.string.dialog_no_internet_body),
          retry = viewModel.strings.getString(R.string.dialog_no_internet_retry),
        )
      )
    } else if (result == FollowBrandResult.Failure) {
      viewModel.dialogEvents.emit(
        BrandsEvent.ShowLoadingErrorDialog(
          title = viewModel.strings.getString(R.string.dialog_server_error_title),
          message = viewModel.strings.getString(R.string.dialog_server_error_body),
          retry = viewModel.strings.getString(R.string.dialog_server_error_retry),
        )
      )
    } else if (result is FollowBrandResult.Success) {
      // Following takes the list returned with the result; unfollowing instead patches the current
      // list locally.
      if (select) {
        val brands = BrandMapper.toRecommendedBrandItems(result.updatedGalleNo)

        viewModel._uiState.value =
          viewModel._uiState.value.copy(
            followingCount = viewModel._uiState.value.followingCount + 1
          )
        viewModel._uiState.value =
          viewModel._uiState.value.copy(
            isNextButtonVisible = viewModel.canLoadMore(),
            galleNo = brands
          )

        // Called only after a follow, never after an unfollow.
        viewModel.onNestedBrands(brand.slug)
      } else {
        // Only the Brand entry with the matching slug is rebuilt with following = false; every
        // other item, including non-Brand items, is kept as it is.
        val followedState = viewModel._uiState.value.galleNo.map { item ->
          if (item is RecommendedBrandItem.Brand && brand.slug == item.slug) {
            RecommendedBrandItem.Brand(
              name = item.name,
              slug = item.slug,
              imageUrl = item.imageUrl,
              following = false,
              categoryName = item.categoryName,
            )
          } else {
            item
          }
        }

        viewModel._uiState.value =
          viewModel._uiState.value.copy(
            followingCount = viewModel._uiState.value.followingCount - 1
          )
        viewModel._uiState.value =
          viewModel._uiState.value.copy(
            isNextButtonVisible = viewModel.canLoadMore(),
            galleNo = followedState
          )
      }
    }
  }
}
