/*
 * Drives the marketing-emails onboarding screen by reading a screen type from the fragment
 * arguments, passing it to the view model and rendering two flows that come back from it. The
 * UI-state flow sets the progress bar, the Next button, the header and which permission rows are
 * shown. The event flow starts a notification-permission request, shows a two-button dialog or
 * shows a snackbar, and the user's answers go back to the view model. Both collectors start in
 * onViewCreated and are cancelled in onDestroyView, so they stop before the view binding goes
 * away.
 */
package app.onboarding.marketingemails

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.permission.PermissionRequest
import app.permission.PermissionRequester
import binding.FragmentOnboardingMarketingEmailsBinding
import com.google.android.material.snackbar.Snackbar
import com.dalterel.lystapp.R
import com.dalterel.onboarding.marketing_emails.view.MarketingEmailsViewModel
import com.dalterel.ui_binding.viewBinding
import dialog.DialogHelper
import kotlinx.coroutines.Job
import onboarding.ZaltaZoScreenType
import java.lang.ref.WeakReference

class MarketingEmailsFragment : OnboardingFragment() {

    private val binding by viewBinding(FragmentOnboardingMarketingEmailsBinding::bind)
    private val viewModel by viewModels<MarketingEmailsViewModel>()
    private val permissionHelper = PermissionRequester(WeakReference(this))

    /**
     * The argument is read on first use, in onViewCreated, and the !! throws if the bundle has no
     * entry under this key.
     */
    private val screenTypeLazy: Lazy<ZaltaZoScreenType> = lazy {
        @Suppress("DEPRECATION")
        arguments?.getParcelable<ZaltaZoScreenType>("MARKETING_EMAIL_SCREEN_TYPE")!!
    }

    /**
     * These handles to the two collectors are kept so that onDestroyView can cancel them.
     */
    private var viewStateJob: Job? = null
    private var dialogEventsJob: Job? = null

    override fun onDestroyView() {
        dialogEventsJob?.cancel()
        viewStateJob?.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding.onboardingMarketingEmailsNext).setOnClickListener {
            viewModel.onNextClicked()
        }

        viewStateJob = lifecycleScope.launchWhenStarted {
            viewModel.uiStateFlow.collect { uiState ->
                binding.onboardingMarketingEmailsProgress.isInvisible = !uiState.isLoading
                binding.onboardingMarketingEmailsNext.isEnabled = !uiState.isLoading
                binding.onboardingMarketingEmailsHeader.text = uiState.title
                // Both sample push rows share one flag, while the email row has its own.
                binding.push1.pushItemLayout.isGone = !uiState.showPushPermission
                binding.push2.pushItemLayout.isGone = !uiState.showPushPermission
                binding.email.emailPushLayout.isGone = !uiState.showEmailPermission
            }
        }

        dialogEventsJob = lifecycleScope.launchWhenStarted {
            viewModel.dialogEventsFlow.collect { eventsState ->
                when(eventsState) {
                    is ZaltaZoEvent.PushPermissionRequest -> {
                        // The request is added to the helper's list before request() runs, and the
                        // granted flag from the callback is passed unchanged to the view model.
                        permissionHelper.requests.addAll(arrayOf(PermissionRequest.PostNotificationsPermission))
                        permissionHelper.request { isGranted ->
                            viewModel.onPushPermissionResult(isGranted)
                        }
                    }
                    is ZaltaZoEvent.ShowZaltaZoDialog -> {
                        // The deny and positive buttons map to the view model's email deny and
                        // allow handlers.
                        DialogHelper.showDialog(
                            context = requireContext(),
                            title = eventsState.title,
                            message = eventsState.message,
                            positiveButton = eventsState.positiveButton,
                            negativeButton = eventsState.negativeButton,
                            onDenyClicked = { viewModel.onEmailDenyClicked() },
                            onPositiveClicked = { viewModel.onEmailAllowClicked() }
                        )
                    }
                    is ZaltaZoEvent.SnackbarError -> {
                        Snackbar.make(
                            binding.root,
                            eventsState.message,
                            Snackbar.LENGTH_LONG
                        ).show()
                    }
                }
            }
        }

        // The two sample push rows get fixed texts and images here, after both collectors have
        // started.
        binding.push1.title.text = getString(R.string.push_item_title1)
        binding.push1.subtitle.text = getString(R.string.push_item_subtitle1)
        binding.push1.productImage.setImageDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.nike)
        )
        binding.push2.title.text = getString(R.string.push_item_title2)
        binding.push2.subtitle.text = getString(R.string.push_item_subtitle2)
        binding.push2.productImage.setImageDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.gucci)
        )

        // This runs on every view creation, including when the view is recreated, so the view
        // model receives the screen type each time.
        viewModel.onCreate(screenTypeLazy.value)
    }

    companion object

}
