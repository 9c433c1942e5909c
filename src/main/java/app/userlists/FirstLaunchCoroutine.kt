/*
 * Runs when the sheet first starts: it reads the navigation request from saved state, loads that
 * product's lists with the loading flag set, then shows a snackbar error or maps each list into a
 * UI row.
 */
package app.userlists

import app.ugl.feed.GetUglResult
import com.dalterel.lystapp.R
import com.dalterel.user_generated_list.view.SaveUglBottomSheetViewModel
import navigation.UglNavigator

internal suspend fun SaveUglBottomSheetViewModel.onFirstLaunch() {
    // The !! throws if saved state lacks this key, so the sheet must be opened with a request.
    pendingRequest = savedStateHandle.get<UglNavigator.Request>("UGL_KEY_ARGS")!!
    mutableState.value = mutableState.value.copy(isLoading = true)
    val id = pendingRequest?.productId.orEmpty()

    val getAllResult = getUglUseCase((id))
    mutableState.value = mutableState.value.copy(isLoading = false)
    when (getAllResult) {
        is GetUglResult.Loading -> {
            // A Loading result reaching this point is shown as a no-internet error.
            mutableEvents.emit(SaveUglEvent.SnackBarError(strings.getString(R.string.error_no_internet)))
        }
        is GetUglResult.Error -> {
            mutableEvents.emit(SaveUglEvent.SnackBarError(strings.getString(R.string.error_generic)))
        }
        is GetUglResult.Success -> {
            mutableState.value = mutableState.value.copy(
                uglItems = getAllResult.uglItems.map {
                    UglItemUI(
                        it.title,
                        UglItemDomainInfoUI(it.domainInfo.domain, it.domainInfo.type, it.domainInfo.id),
                        it.containsMatchingProduct,
                    )
                }
            )
        }
    }
}
