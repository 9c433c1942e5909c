package signup3

import com.dalterel.signup.view.SignupActivity

/**
 * Collects the [SignUpState] from the ViewModel and updates the UI accordingly.
 */
internal suspend fun SignupActivity.observeState() {
    // Suspends while collecting; each state is applied in full to the views.
    viewModel.uiStateFlow.collect(StateCollector(this))
}
