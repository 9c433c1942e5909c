/*
 * Emits a snackbar effect once a ugl is created, turning the success message and string resources
 * into the text that the effect shows.
 */
package app.productdetails2

import com.dalterel.lystapp.R
import com.dalterel.product_details.productDetails.view.ProductDetailsViewModel

class UglCreateSuccessEffect(
    private val viewModel: ProductDetailsViewModel,
    private val successMessage: String,
    private val uglId: String,
    private val productUrl: String
) {

    suspend fun invoke() {
        // The title formats successMessage into the success resource, the message field gets the
        // button label resource, productId gets uglId, and image gets productUrl.
        viewModel.events.emit(
            ProductDetailsEffect.ShowSnackBarCreateUglSuccess(
                title = viewModel.strings.format(
                    R.string.ugl_create_success_snackbar, successMessage
                ),
                message = viewModel.strings.getString(R.string.ugl_create_success_snackbar_button),
                productId = uglId,
                image = productUrl
            )
        )
    }
}
