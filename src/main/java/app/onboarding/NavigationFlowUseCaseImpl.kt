package app.onboarding

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import onboarding.OnboardingRepository
import onboarding.OnboardingStepType

class NavigationFlowUseCaseImpl(private val repository: OnboardingRepository) :
    NavigationFlowUseCase {
    /**
     * Each repository emission maps to exactly one navigation step; a new OnboardingStepType value
     * needs a branch here, since this when has no else.
     */
    override suspend operator fun invoke(): Flow<NavigationStep> =
        repository.stepFlow.map { stepLocal ->
            when (stepLocal.step) {
                OnboardingStepType.GenderSelector -> NavigationStep.GenderSelector(stepLocal.title)
                OnboardingStepType.ZaltaZoPreferences ->
                    NavigationStep.ZaltaZoPreferences(
                        stepLocal.title,
                        stepLocal.zaltaZoScreenType,
                    )

                OnboardingStepType.StylesSelector -> NavigationStep.StylesSelector(stepLocal.title)
                OnboardingStepType.BrandsSelector -> NavigationStep.BrandsSelector(stepLocal.title)
                // Complete carries the loading subtitle instead of a title.
                OnboardingStepType.Complete -> NavigationStep.Complete(stepLocal.loadingSubtitles)
            }
        }
}
