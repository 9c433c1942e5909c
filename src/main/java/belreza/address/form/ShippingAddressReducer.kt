package belreza.address.form

import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel.State as ShippingAddressState

/**
 * Maps a field index and the form state to a focus action. NoChange means the state stays as is.
 */
interface ShippingAddressReducer {

    sealed interface ShippingAddressAction {
        object NoChange: ShippingAddressAction
        data class FocusUpdated(val state: ShippingAddressState) : ShippingAddressAction
    }

    /**
     * Reduces the field at [action] index on a [state] into a [ShippingAddressAction].
     */
    fun reduce(action: Int, state: ShippingAddressState): ShippingAddressAction
}
