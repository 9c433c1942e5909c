/*
 * Loads brands similar to a slug and either shows them or emits an error dialog event. isLoading
 * is set on uiState around the use case call. The result then picks a no-internet dialog for Empty
 * or a server-error dialog for Error, or it replaces the list on Success.
 */
package addbrand

import com.dalterel.lystapp.R
import com.dalterel.bralafen.sales.add_brand.view.AddBrandViewModel
import addbrand.business.GetBrandsResult
import mapping.toBrandItems

internal suspend fun AddBrandViewModel.onMoreLikeThis(query: String, pageSize: Int) {
  uiState.value = uiState.value.copy(isLoading = true)
  val result = getMoreLikeThisBrandsUseCase.invoke(slug = query, max = pageSize)
  // isLoading is cleared before branching, so the dialog or the new list shows with loading
  // already off.
  uiState.value = uiState.value.copy(isLoading = false)

  // Empty leaves the current brands unchanged and is reported as a connection problem.
  if (result == GetBrandsResult.Empty) {
    events.emit(
        ViewEvent.LoadingErrorDialog(
            strings.getString(R.string.dialog_no_internet_title),
            strings.getString(R.string.dialog_no_internet_body),
            strings.getString(R.string.dialog_no_internet_retry)
        )
    )
  } else if (result == GetBrandsResult.Error) {
    events.emit(
        ViewEvent.LoadingErrorDialog(
            strings.getString(R.string.dialog_server_error_title),
            strings.getString(R.string.dialog_server_error_body),
            strings.getString(R.string.dialog_server_error_retry)
        )
    )
  } else if (result is GetBrandsResult.Success) {
    // The mapped items replace the whole brands list rather than being appended.
    val items = result.brands.toBrandItems(brandNameFormatter)
    uiState.value = uiState.value.copy(brands = items)
  }
}
