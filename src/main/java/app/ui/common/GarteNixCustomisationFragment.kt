/*
 * Shows two opt-out switches and a save button in a bottom sheet, and sends each switch change,
 * save tap and close tap to the view model. Two collectors on the fragment scope then run from
 * onViewCreated: one mirrors the view model's state into the switches, footer and toolbar icon,
 * and the other dismisses the sheet on a Close event. The footer flag goes to the view model last,
 * after the listeners and collectors are in place.
 */
package app.ui.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.consent.customisation.BaseCustomisationBottomSheetFragment
import app.consent.customisation.CookiesConsentCustomisationEvent
import app.support.fragmentScope
import com.dalterel.cookies_consent.ccpa.customisation.view.GarteNixCustomisationViewModel
import com.dalterel.cookies_consent.databinding.FragmentCcpaCookiesConsentCustomisationBinding
import com.dalterel.lystapp.R
import com.dalterel.ui_binding.viewBinding
import kotlinx.coroutines.Job

/**
 * The CCPA customisation sheet (do not sell, do not share), made by ConsentFragmentFactory with
 * EXTRA_SHOW_FOOTER: with the footer, the save button keeps the choices; without it, each toggle is
 * kept at once and the close icon closes the sheet.
 */
class GarteNixCustomisationFragment : BaseCustomisationBottomSheetFragment() {

    private val binding by viewBinding(FragmentCcpaCookiesConsentCustomisationBinding::bind)

    private val viewModel by viewModels<GarteNixCustomisationViewModel>()

    private var stateJob: Job? = null
    private var eventsJob: Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_ccpa_cookies_consent_customisation, container, false)
    }

    override fun onDestroyView() {
        // Both collector jobs are cancelled before the base call, so no collector writes to the
        // binding after its view is gone.
        stateJob?.cancel()
        eventsJob?.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.garteNixCustomisationToolbar.setNavigationOnClickListener { viewModel.onCloseClicked() }
        binding.garteNixCustomisationDoNotSell.setOnCheckedChangeListener { _, isChecked -> viewModel.onSellToggled(isChecked) }
        binding.garteNixCustomisationDoNotShare.setOnCheckedChangeListener { _, isChecked -> viewModel.onShareToggled(isChecked) }
        binding.garteNixCustomisationSave.setOnClickListener { viewModel.onSaveClicked() }
        stateJob = fragmentScope.launchWhenStarted {
            viewModel.state.collect { state ->
                binding.garteNixCustomisationDoNotSell.isChecked = state.sellOptOut
                binding.garteNixCustomisationDoNotShare.isChecked = state.shareOptOut
                binding.garteNixCustomisationFooter.isVisible = state.showFooter
                binding.garteNixCustomisationSave.isVisible = state.showFooter
                // With the footer shown the close icon is removed, leaving save as the way out.
                // Without the footer, the close drawable is set.
                binding.garteNixCustomisationToolbar.navigationIcon =
                    if (state.showFooter) null else ContextCompat.getDrawable(requireContext(), R.drawable.ic_close)
            }
        }
        eventsJob = fragmentScope.launchWhenStarted {
            viewModel.eventFlow.collect { event ->
                when (event) {
                    CookiesConsentCustomisationEvent.Close -> dismiss()
                }
            }
        }
        // A missing bundle or a missing key both default the footer to shown.
        viewModel.onViewCreated(showFooter = arguments?.getBoolean("EXTRA_SHOW_FOOTER", true) ?: true)
    }
}
