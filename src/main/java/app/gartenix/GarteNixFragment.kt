/*
 * Shows the CCPA cookie consent bottom sheet and forwards its two taps to the view model. Tapping
 * the underlined read-more text calls onReadMoreClicked, and the toolbar's close icon calls
 * onCloseClicked. The fragment then collects viewModel.state: it dismisses itself on CcpaDismiss,
 * and on CcpaReadMore it dismisses and opens the brand fragment. A screen-view analytics event is
 * tracked once per view creation.
 */
package app.gartenix

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import app.analytics.events.AnalyticsEvent
import app.device.ViewBindings.cookiesConsent
import app.support.fragmentScope
import com.dalterel.ui_binding.viewBinding
import com.dalterel.cookies_consent.ccpa.main.view.GarteNixViewModel
import com.dalterel.cookies_consent.databinding.FragmentCcpaCookiesConsentBinding
import com.dalterel.lystapp.R

class GarteNixFragment : BaseBottomSheetDialogFragment() {

    private val binding by viewBinding(FragmentCcpaCookiesConsentBinding::bind)
    private val viewModel by viewModels<GarteNixViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = super.onCreateView(inflater, container, savedInstanceState).run {
        inflater.inflate(R.layout.fragment_ccpa_cookies_consent, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // OR-ing the flag keeps the text's existing paint flags while adding the underline.
        binding.garteNixReadMore.paintFlags =
            binding.garteNixReadMore.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        val closeToolbarIcon =ContextCompat.getDrawable(requireContext(), R.drawable.ic_close)
        binding.garteNixToolbar.navigationIcon = closeToolbarIcon

        binding.garteNixReadMore.setOnClickListener { viewModel.onReadMoreClicked() }

        binding.garteNixToolbar.setNavigationOnClickListener { viewModel.onCloseClicked() }
        // Collection runs through launchWhenStarted, so the sheet reacts to events only once the
        // fragment is started.
        fragmentScope.launchWhenStarted {
            viewModel.state.collect {
                when (it) {
                    is CcpaConsentEvent.CcpaDismiss -> {
                        dismiss()
                    }
                    is CcpaConsentEvent.CcpaReadMore -> {
                        dismiss()
                        // The activity's fragment manager shows the new fragment, since this sheet
                        // has just been dismissed.
                        cookiesConsent.createBrandFragment(false, true)
                            .show(requireActivity().supportFragmentManager, null)
                    }
                }
            }
        }
        // Tracked on each onViewCreated, so a recreated view records another screen view.
        viewModel.analytics.track(AnalyticsEvent.CcpaScreenView)
    }

}
