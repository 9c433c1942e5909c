/*
 * Shows a bottom sheet that lists state names and passes the tapped one to a view model taken from
 * the navigation arguments. The layout is inflated by hand. onViewCreated then builds the adapter
 * from the injected codes' name keys and wires up the close image and the recycler. The view model
 * is resolved lazily, on the first tap.
 */
package com.dalterel.native_checkout.address.form.view.us

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.dalterel.lystapp.R
import com.dalterel.native_checkout.databinding.SelectStateBottomSheetFragmentBinding
import javax.inject.Inject
import states.StateCodes
import app.checkout.address.HiltBottomSheetFragment
import app.checkout.address.StateListAdapter
import com.dalterel.ui_binding.viewBinding
import ui.listeners.ItemClickCallback

class SelectStateBottomSheetFragment : HiltBottomSheetFragment() {

    private val binding by viewBinding(SelectStateBottomSheetFragmentBinding::bind, null, null)

    @Inject
    internal lateinit var isoRegionProvider: StateCodes

    /**
     * Resolved on first access, which is the first state tap, not when the fragment is
     * constructed.
     */
    private val viewModel by lazy { navArgs<ViewModelHolder>().value.provideViewModel(this) }

    private lateinit var stateAdapter: StateListAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.select_state_bottom_sheet_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        stateAdapter = StateListAdapter().apply {
            // The cast assumes each clicked item is one of the submitted name keys; any non-String
            // item throws ClassCastException.
            itemClickCallback = ItemClickCallback { state -> viewModel.onStateSelected(state as String) }
            // The list follows the map's key iteration order; nothing here sorts it.
            submitList(isoRegionProvider.codesByName.keys.toList())
        }

        binding.statePickerCloseImage.setOnClickListener { dismiss() }
        binding.statePickerRecycler.adapter = stateAdapter
    }
}
