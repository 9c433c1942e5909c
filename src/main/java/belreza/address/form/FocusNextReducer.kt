/*
 * Moves keyboard focus to the form field that follows a given field index. The reducer takes the
 * index of the current field and looks for the visible field whose index is one higher. If it
 * finds one, it returns FocusUpdated with a state copy in which that field alone, among the listed
 * shipping and billing fields, has requestFocus set. Otherwise it returns NoChange and the caller
 * keeps its state.
 */
package belreza.address.form

import belreza.address.form.ShippingAddressReducer.ShippingAddressAction
import belreza.address.form.ShippingAddressReducer.ShippingAddressAction.FocusUpdated
import belreza.address.form.ShippingAddressReducer.ShippingAddressAction.NoChange
import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel.State as ShippingAddressState
import ui.formfield.FormFieldUiModel as TextFieldViewModelState

class FocusNextReducer : ShippingAddressReducer {

    override fun reduce(action: Int, state: ShippingAddressState): ShippingAddressAction {
        // Stays null unless the lookup below finds a match, and the null check then decides
        // between NoChange and FocusUpdated.
        var focusedField: TextFieldViewModelState? = null
        // A negative index names no field, so focus does not move.
        if (action < 0) {
            return NoChange
        }
        // The next field is the one exactly one index higher: for action 3 the lookup wants index
        // 4. Only that index is tried, so if that field is hidden or absent the result is
        // NoChange.
        val actionToIndex = action + 1
        state.fields().firstOrNull { it.index == actionToIndex && it.isVisible }
            ?.let { focusedField = it }
        if (focusedField == null) {
            return NoChange
        }
        // Each listed field gets requestFocus true when it equals the found field and false
        // otherwise, which clears focus left over from an earlier move.
        return FocusUpdated(
            state.copy(
                shippingFirstName = state.shippingFirstName.copy(requestFocus = state.shippingFirstName == focusedField),
                shippingLastName = state.shippingLastName.copy(requestFocus = state.shippingLastName == focusedField),
                emailAddress = state.emailAddress.copy(requestFocus = state.emailAddress == focusedField),
                shippingPhoneNumber = state.shippingPhoneNumber.copy(requestFocus = state.shippingPhoneNumber == focusedField),
                shippingUsaState = state.shippingUsaState.copy(requestFocus = state.shippingUsaState == focusedField),
                shippingAddressFirstLine = state.shippingAddressFirstLine.copy(requestFocus = state.shippingAddressFirstLine == focusedField),
                shippingAddressSecondLine = state.shippingAddressSecondLine.copy(requestFocus = state.shippingAddressSecondLine == focusedField),
                shippingZipCode = state.shippingZipCode.copy(requestFocus = state.shippingZipCode == focusedField),
                shippingCity = state.shippingCity.copy(requestFocus = state.shippingCity == focusedField),
                billingFirstName = state.billingFirstName.copy(requestFocus = state.billingFirstName == focusedField),
                billingLastName = state.billingLastName.copy(requestFocus = state.billingLastName == focusedField),
                billingPhoneNumber = state.billingPhoneNumber.copy(requestFocus = state.billingPhoneNumber == focusedField),
                billingUsaState = state.billingUsaState.copy(requestFocus = state.billingUsaState == focusedField),
                billingAddressFirstLine = state.billingAddressFirstLine.copy(requestFocus = state.billingAddressFirstLine == focusedField),
                billingAddressSecondLine = state.billingAddressSecondLine.copy(requestFocus = state.billingAddressSecondLine == focusedField),
                billingZipCode = state.billingZipCode.copy(requestFocus = state.billingZipCode == focusedField),
                billingCity = state.billingCity.copy(requestFocus = state.billingCity == focusedField)
            )
        )
    }
}
