/*
 * Emits a success snackbar event. Its text is formatted with the new list id, and its action label
 * comes from a string resource.
 */
package discovery

import com.dalterel.home_tab.details.view.viewmodel.DiscoveryDetailsViewModel
import com.dalterel.lystapp.R

suspend fun createUglSuccess(viewModel: DiscoveryDetailsViewModel, listId: String, productId: String, image: String) {
	viewModel.mutableEvents.emit(
		DiscoveryDetailsEvent.ShowSnackBarCreateUglSuccess(
			viewModel.strings.getFormattedString(R.string.ugl_create_success_snackbar, listId),
			viewModel.strings.getString(R.string.ugl_create_success_snackbar_button),
			productId,
			image
		)
	)
}
