/*
 * Seeds the error sheet's state once from saved-state arguments, merging them over the current
 * value.
 */
package errordialog

import com.dalterel.native_checkout.errorDialog.ErrorBottomSheetViewModel

class FirstLaunchInitializer(
    private val model: ErrorBottomSheetViewModel,
) {

    // Texts passed in the saved state replace the default ones.
    suspend fun initialize() {
        val default = model.errorState.value

        // Each missing key keeps its current text, so passing only dialogTitle changes the title
        // alone.
        model.errorState.value = ErrorBottomSheetState(
            model.savedStateHandle["dialogTitle"] ?: default.titleText,
            model.savedStateHandle["dialogBody"] ?: default.bodyText,
            model.savedStateHandle["dialogButton"] ?: default.buttonText,
        )
    }
}
