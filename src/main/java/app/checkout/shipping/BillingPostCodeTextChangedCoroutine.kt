/*
 * Suspend action that feeds the current billing post code field and the new text to
 * updateFieldValue, then stores the returned field through updateState.
 */
package app.checkout.shipping

import com.dalterel.native_checkout.address.form.view.uk.ShippingAddressViewModel

class BillingPostCodeTextChangedCoroutine(
    private val viewModel: ShippingAddressViewModel,
    private val postCode: String,
) {
    public suspend operator fun invoke() {
        val field = this.viewModel.updateFieldValue(
            this.viewModel.mutableState.value.billingPostCode,
            this.postCode,
        )
        // Reads mutableState again, so only billingPostCode is swapped into the current state.
        this.viewModel.updateState(
            this.viewModel.mutableState.value.copy(billingPostCode = field),
        )
    }
}
