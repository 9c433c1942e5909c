/*
 * Bottom sheet that shows the cookie consent prompt, forwards its three button taps to
 * CookiesConsentViewModel and reacts to what the view model emits. Taps call view model methods,
 * which push CookiesConsentEvent values into pendingEvents. This screen collects that stream while
 * started and opens an error dialog activity only for ShowOpenLinkError. Listeners and collectors
 * are set up in onViewCreated, once the layout inflated in onCreateView exists, and a
 * viewed-screen analytics event is tracked on each view creation.
 */
package app.hilt

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.analytics.events.AnalyticsEvent
import com.dalterel.ui_binding.viewBinding
import app.support.fragmentScope as viewLifecycleScope
import com.dalterel.cookies_consent.databinding.FragmentGdprCookiesConsentBinding
import com.dalterel.cookies_consent.gdpr.main.view.CookiesConsentViewModel
import com.dalterel.lystapp.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class CookiesConsentFragment : BaseHiltBottomSheetFragment() {
    private val binding by viewBinding(FragmentGdprCookiesConsentBinding::bind)
    internal val viewModel: CookiesConsentViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(
            R.layout.fragment_gdpr_cookies_consent,
            container,
            false,
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // OR-ing in the flag keeps the existing paint flags and adds an underline.
        binding.cookieConsentReadMore.paintFlags =
            binding.cookieConsentReadMore.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.cookieConsentReadMore.setOnClickListener { viewModel.onReadMoreClicked() }
        binding.cookieConsentAccept.setOnClickListener { viewModel.onAcceptClicked() }
        binding.cookieConsentCustomise.setOnClickListener { viewModel.onCustomiseClicked() }

        // launchWhenStarted suspends collection while the view lifecycle is below STARTED, so no
        // dialog activity is started while the sheet is stopped.
        viewLifecycleScope.launchWhenStarted {
            viewModel.pendingEvents.onEach { event ->
                when (event) {
                    is CookiesConsentEvent.ShowOpenLinkError -> {
                        startActivity(
                            AppErrorDialogActivity.intent(
                                context = requireContext(),
                                title = event.title,
                                message = event.message,
                                acceptButton = event.positiveButton,
                            ),
                        )
                    }
                    else -> {
                        // no-op
                    }
                }
            }.collect()
        }
        // A separate coroutine lets observeEvents run alongside the collection above instead of
        // waiting for it to finish.
        viewLifecycleScope.launchWhenStarted { observeEvents() }
        viewModel.consentStore.track(AnalyticsEvent.ViewedCookiesConsent)
    }
}
