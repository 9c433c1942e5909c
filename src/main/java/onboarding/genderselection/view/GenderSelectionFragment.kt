/*
 * Shows the two gender buttons, forwards taps to the view model, and mirrors its state and one-off
 * events into the view. Two coroutines collect the state and dialog-event flows while the fragment
 * is started, and onDestroyView cancels both.
 */
package onboarding.genderselection.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import app.analytics.events.AnalyticsEvent
import com.dalterel.ui_binding.viewBinding
import com.dalterel.onboarding.databinding.FragmentOnboardingGenderSelectionBinding
import com.dalterel.onboarding.gender_selection.view.GenderSelectionViewModel
import onboarding.gender.Gender
import kotlinx.coroutines.Job

internal class GenderSelectionFragment : BaseFragment() {

    private val viewModel by viewModels<GenderSelectionViewModel>()

    private val binding by viewBinding(FragmentOnboardingGenderSelectionBinding::bind)

    /**
     * The jobs are kept because lifecycleScope belongs to the fragment, not its view; without
     * cancelling them, a recreated view would gain extra collectors still holding the old binding.
     */
    private var observeStateJob: Job? = null
    private var observeEventsJob: Job? = null

    override fun onDestroyView() {
        observeEventsJob?.cancel()
        observeStateJob?.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.onboardingGenderSelectionMenswear.setOnClickListener { viewModel.onGenderSelected(Gender.MENSWEAR) }
        binding.onboardingGenderSelectionWomenswear.setOnClickListener { viewModel.onGenderSelected(Gender.WOMENSWEAR) }

        // launchWhenStarted suspends collection below STARTED, so state and snackbars are only
        // applied while the fragment is visible.
        observeStateJob = lifecycleScope.launchWhenStarted {
            viewModel.uiStateFlow
                .collect { onOnboardingGenderSelectionStateChanged(it) }
        }

        observeEventsJob = lifecycleScope.launchWhenStarted {
            viewModel.dialogEventsFlow
                .collect { onOnboardingGenderSelectionDialogEvent(it) }
        }

        // This runs on each view creation, so coming back from the back stack tracks the view
        // again.
        viewModel.analytics.track(AnalyticsEvent.ViewedGenderSelection)
    }

    private fun onOnboardingGenderSelectionDialogEvent(dialogEvent: OnboardingEvent) {
        when (dialogEvent) {
            is OnboardingEvent.SnackbarError -> Snackbar
                .make(binding.root, dialogEvent.message, Snackbar.LENGTH_LONG)
                .show()
        }
    }

    private fun onOnboardingGenderSelectionStateChanged(state: GenderSelectionState): Unit = with(binding) {
        // Despite its name this holds a visibility constant; INVISIBLE keeps the progress view's
        // layout space. Disabling both buttons while loading stops a second tap from starting
        // another use case call.
        val loadingAlpha = if (state.isLoading) View.VISIBLE else View.INVISIBLE
        onboardingGenderSelectionProgress.visibility = loadingAlpha
        onboardingGenderSelectionMenswear.isEnabled = state.isLoading.not()
        onboardingGenderSelectionWomenswear.isEnabled = state.isLoading.not()
    }
}
