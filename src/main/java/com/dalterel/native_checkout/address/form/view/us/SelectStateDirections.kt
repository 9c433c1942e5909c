package com.dalterel.native_checkout.address.form.view.us

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dalterel.lystapp.R

/** From the US address form to the state picker, for the shipping or the billing state. */
class SelectStateDirections(val source: ShippingAddressViewModel.Event.OpenSelectStateView.Source) : NavDirections {
    override val actionId: Int get() = R.id.toSelectStateBottomSheetFragment
    override val arguments: Bundle get() = Bundle().apply { putParcelable("source", source) }
}
