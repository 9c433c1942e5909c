/*
 * Suspend action that feeds the current billing first name field and the new text to
 * updateFieldValue, then stores the returned field through updateState.
 */
package app.checkout.shipping

import com.dalterel.native_checkout.address.form.view.uk.ShippingAddressViewModel

class BillingFirstNameTextChangedCoroutine(
    private val viewModel: ShippingAddressViewModel,
    private val firstName: String,
) {
    public suspend operator fun invoke() {
        val field = this.viewModel.updateFieldValue(
            this.viewModel.mutableState.value.billingFirstName,
            this.firstName,
        )
        // Reads mutableState again, so only billingFirstName is swapped into the current state.
        this.viewModel.updateState(
            this.viewModel.mutableState.value.copy(billingFirstName = field),
        )
    }
}
