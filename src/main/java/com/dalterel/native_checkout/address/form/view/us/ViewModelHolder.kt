package com.dalterel.native_checkout.address.form.view.us

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavArgs
import states.StateCodes

/**
 * The state picker's arguments: which of the form's states it picks (SelectStateDirections). It
 * hands the picked state's code back to the form as the "SELECTED_STATE_RESULT" fragment result
 * that the form listens for, and closes the picker.
 */
class ViewModelHolder(val source: ShippingAddressViewModel.Event.OpenSelectStateView.Source) : NavArgs {

    fun provideViewModel(picker: SelectStateBottomSheetFragment) = StateSelection(picker, source)

    class StateSelection(
        private val picker: SelectStateBottomSheetFragment,
        private val source: ShippingAddressViewModel.Event.OpenSelectStateView.Source,
    ) {
        fun onStateSelected(stateName: String) {
            val code = picker.isoRegionProvider.codesByName.getValue(stateName)
            picker.requireActivity().supportFragmentManager
                .setFragmentResult("SELECTED_STATE_RESULT", bundleOf("source" to source, "state" to code))
            picker.dismiss()
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ViewModelHolder(bundle.getParcelable("source")!!)
    }
}
