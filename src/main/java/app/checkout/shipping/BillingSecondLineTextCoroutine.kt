package app.checkout.shipping

import com.dalterel.native_checkout.address.form.view.uk.ShippingAddressViewModel

internal class BillingSecondLineTextCoroutine(
    private val viewModel: ShippingAddressViewModel,
    private val text: String,
) {
    /**
     * Unlike the other text handlers, this skips updateFieldValue. For example, "  Flat 2 " is
     * stored as "Flat 2".
     */
    suspend fun run() {
        // Only the trimmed input is replaced; the field's other properties keep their values.
        val c = viewModel.mutableState.value.billingAddressSecondLine.copy(
            userInput = text.trim().toString()
        )
        val b = viewModel.mutableState.value.copy(
            billingAddressSecondLine = c
        )
        viewModel.updateState(b)
    }
}
