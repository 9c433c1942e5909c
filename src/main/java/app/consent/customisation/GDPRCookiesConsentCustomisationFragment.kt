/*
 * Shows a bottom sheet where the user switches three cookie consent categories on or off, then
 * saves or closes. The view model owns the choices: each switch and button click is passed to it,
 * and its state flow writes the switch values, footer visibility and close icon back into the
 * view. A flag keeps those write-backs from being reported to the view model as user toggles. Its
 * event flow dismisses the sheet. onViewCreated sets up listeners and collectors first, then tells
 * the view model the footer setting read from the arguments.
 */
package app.consent.customisation

import android.animation.LayoutTransition
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.support.fragmentScope
import com.dalterel.ui_binding.viewBinding as fragmentViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dalterel.cookies_consent.databinding.FragmentGdprCookiesConsentCustomisationBinding
import com.dalterel.cookies_consent.gdpr.customisation.view.CookiesConsentCustomisationViewModel
import com.dalterel.lystapp.R
import kotlinx.coroutines.Job

class GDPRCookiesConsentCustomisationFragment : BaseCustomisationBottomSheetFragment() {

    private val binding by fragmentViewBinding(FragmentGdprCookiesConsentCustomisationBinding::bind)

    private val viewModel by viewModels<CookiesConsentCustomisationViewModel>()

    /**
     * Defaults to true when the key is absent; the !! throws if the fragment was created without
     * an arguments bundle.
     */
    private val showFooter: Boolean by lazy { arguments?.getBoolean("EXTRA_SHOW_FOOTER", true)!! }

    private var stateJob: Job? = null
    private var eventsJob: Job? = null

    /**
     * Set only while the state collector assigns the switches, so their listeners skip those
     * assignments instead of sending them back as toggles.
     */
    private var isApplyingState = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet opens fully expanded and cannot be dragged, so closing goes through the close
        // icon, save or a Close event.
        dialog.behavior.isDraggable = false
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The result of super is discarded; the layout is inflated here and the binding delegate
        // binds to it later.
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_gdpr_cookies_consent_customisation, container, false)
    }

    override fun onDestroyView() {
        // Collectors are cancelled before the view is torn down, so they do not touch the binding
        // afterwards.
        stateJob?.cancel()
        eventsJob?.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cookieConsentCustomisationListRoot.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        binding.cookieConsentTitle.setNavigationOnClickListener { viewModel.onCloseClicked() }
        binding.cookieConsentCustomisationPreferenceSiteCustomisation.setOnCheckedChangeListener { _, isChecked -> if (!isApplyingState) viewModel.onSiteCustomisationToggled(isChecked) }
        binding.cookieConsentCustomisationPreferencePerformance.setOnCheckedChangeListener { _, isChecked -> if (!isApplyingState) viewModel.onPerformanceToggled(isChecked) }
        binding.cookieConsentCustomisationPreferenceAdvertising.setOnCheckedChangeListener { _, isChecked -> if (!isApplyingState) viewModel.onAdvertisingToggled(isChecked) }
        binding.cookieConsentCustomisationSave.setOnClickListener { viewModel.onSaveClicked() }
        stateJob = fragmentScope.launchWhenStarted {
            viewModel.state.collect { state ->
                isApplyingState = true
                binding.cookieConsentCustomisationPreferenceSiteCustomisation.isChecked = state.siteCustomisation
                binding.cookieConsentCustomisationPreferencePerformance.isChecked = state.performance
                binding.cookieConsentCustomisationPreferenceAdvertising.isChecked = state.advertising
                isApplyingState = false
                // One flag drives footer, save button and icon: for example, showFooter false
                // hides the footer and save button and shows the close icon.
                binding.cookieConsentCustomisationFooter.isVisible = state.showFooter
                binding.cookieConsentCustomisationSave.isVisible = state.showFooter
                // The close icon is only offered when there is no footer with a save button
                binding.cookieConsentTitle.navigationIcon = if (state.showFooter) {
                    null
                } else {
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_close)
                }
            }
        }
        eventsJob = fragmentScope.launchWhenStarted {
            viewModel.eventFlow.collect { event ->
                when (event) {
                    CookiesConsentCustomisationEvent.Close -> dismiss()
                }
            }
        }
        // Called last, so the listeners and collectors are already set up before the view model
        // receives the footer flag.
        viewModel.onViewCreated(showFooter = showFooter)
    }

}
