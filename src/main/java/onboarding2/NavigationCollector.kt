package onboarding2

import app.onboarding.NavigationStep
import com.dalterel.lystapp.R
import com.dalterel.onboarding.activity.view.OnboardingActivityViewModel
import kotlinx.coroutines.flow.FlowCollector

class NavigationCollector(private val viewModel: OnboardingActivityViewModel) {

    /**
     * Suspends until the navigation flow completes, handling each step in emission order.
     */
    suspend fun collect() {
        viewModel.navigationFlowUseCase.invoke().collect(Emitter(viewModel))
    }

    /**
     * Handles each [NavigationStep]: updates the title in the state and emits the matching [OnboardingEvent],
     * or shows the completed state for the final step.
     */
    private class Emitter(val viewModel: OnboardingActivityViewModel) : FlowCollector<NavigationStep> {
        override suspend fun emit(value: NavigationStep) {
            // Steps not matched below are ignored: the title stays and no event is emitted.
            when (value) {
                is NavigationStep.GenderSelector -> {
                    // The title is written to state before the event is emitted, so event handlers
                    // already see it.
                    viewModel.mutableState.value = viewModel.mutableState.value.copy(
                        title = value.title ?: viewModel.context.getString(R.string.gender_selection_title), // use the step's title, falling back to the android string
                    )
                    viewModel.events.emit(OnboardingEvent.ShowGenderPreferences)
                }
                is NavigationStep.ZaltaZoPreferences -> {
                    viewModel.mutableState.value = viewModel.mutableState.value.copy(
                        title = value.title ?: viewModel.context.getString(R.string.marketing_preference_title), // use the step's title, falling back to the android string
                    )
                    viewModel.events.emit(OnboardingEvent.ShowMarketingEmailsPreferences(value.zaltaZoScreenType))
                }
                is NavigationStep.BrandsSelector -> {
                    viewModel.mutableState.value = viewModel.mutableState.value.copy(
                        title = viewModel.context.getString(R.string.brands_selection_title), // always the local string
                    )
                    viewModel.events.emit(OnboardingEvent.ShowBrandsSelection)
                }
                is NavigationStep.StylesSelector -> {
                    viewModel.mutableState.value = viewModel.mutableState.value.copy(
                        title = value.title ?: viewModel.context.getString(R.string.gender_selection_title), // use the step's title, falling back to the android string
                    )
                    viewModel.events.emit(OnboardingEvent.ShowDataProtectionScreens)
                }
                is NavigationStep.Complete -> {
                    // Completion emits no event and leaves the title unchanged; the subtitle falls
                    // back to the local string.
                    viewModel.showCompleted(value.loadingSubtitle ?: viewModel.context.getString(R.string.onboarding_completed_loading_subtitle))
                }
                else -> {}
            }
        }
    }
}
