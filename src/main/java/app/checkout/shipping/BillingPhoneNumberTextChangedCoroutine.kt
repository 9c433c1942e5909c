/*
 * Suspend action that feeds the current billing phone number field and the new text to
 * updateFieldValue, then stores the returned field through updateState.
 */
package app.checkout.shipping

import com.dalterel.native_checkout.address.form.view.uk.ShippingAddressViewModel

class BillingPhoneNumberTextChangedCoroutine(
    private val viewModel: ShippingAddressViewModel,
    private val phoneNumber: String,
) {
    public suspend operator fun invoke() {
        val field = this.viewModel.updateFieldValue(
            this.viewModel.mutableState.value.billingPhoneNumber,
            this.phoneNumber,
        )
        // Reads mutableState again, so only billingPhoneNumber is swapped into the current state,
        // leaving other fields as they are.
        this.viewModel.updateState(
            this.viewModel.mutableState.value.copy(billingPhoneNumber = field),
        )
    }
}
