/*
 * Shows a bottom sheet error dialog that can't be cancelled, with title, body and close-button
 * text taken from ErrorBottomSheetViewModel's state flow. Once the view exists, one coroutine
 * copies each state into the bound views and a second asks the view model to load the error texts.
 * The close button dismisses the sheet.
 */
package com.dalterel.native_checkout.errorDialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.dalterel.lystapp.R
import com.dalterel.native_checkout.databinding.ErrorBottomSheetFragmentBinding
import com.dalterel.native_checkout.errordialog.BaseErrorBottomSheetFragment
import com.dalterel.ui_binding.viewBinding

class ErrorBottomSheetFragment : BaseErrorBottomSheetFragment() {

    val viewModel: ErrorBottomSheetViewModel by viewModels()
    val binding: ErrorBottomSheetFragmentBinding by viewBinding(ErrorBottomSheetFragmentBinding::bind, null, null)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The view from super is thrown away, and attachToRoot is false because the fragment
        // framework adds the returned view to the container itself.
        return inflater.inflate(R.layout.error_bottom_sheet_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside touches no longer dismiss the sheet, which leaves the close
        // button below as the way to close it.
        isCancelable = false

        // Keeps the title, body and button text in sync with the view model state
        lifecycleScope.launchWhenStarted {
            // A StateFlow gives a new collector its current value at once, so the default texts
            // show first and later states replace them; a state equal to the previous one is
            // skipped.
            viewModel.state.collect { state ->
                binding.errorBottomSheetDialogTitle.text = state.titleText
                binding.errorBottomSheetDialogBody.text = state.bodyText
                binding.errorBottomSheetDialogCloseButton.text = state.buttonText
            }
        }
        binding.errorBottomSheetDialogCloseButton.setOnClickListener { dismiss() }

        // Swaps in the texts passed as dialogTitle, dialogBody and dialogButton; the collector above
        // shows whatever the state flow holds last.
        lifecycleScope.launchWhenStarted {
            // This runs on every onViewCreated, so a recreated view starts another load.
            viewModel.loadError()
        }
    }

}
