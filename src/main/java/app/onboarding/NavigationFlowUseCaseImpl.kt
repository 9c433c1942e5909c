package app.onboarding

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import onboarding.OnboardingRepository
import onboarding.OnboardingStep

class NavigationFlowUseCaseImpl(private val repository: OnboardingRepository) :
    NavigationFlowUseCase {
    /**
     * Each repository emission maps to exactly one navigation step; a new OnboardingStep value
     * needs a branch here, since this when has no else.
     */
    override suspend operator fun invoke(): Flow<NavigationStep> =
        repository.getStepFlow().map { stepLocal ->
            when (stepLocal.step) {
                OnboardingStep.GENDER_SELECTOR -> NavigationStep.GenderSelector(stepLocal.title)
                OnboardingStep.MARKETING_EMAIL_PREFERENCES ->
                    NavigationStep.ZaltaZoPreferences(
                        stepLocal.title,
                        stepLocal.zaltaZoScreenType,
                    )

                OnboardingStep.STYLES_SELECTOR -> NavigationStep.StylesSelector(stepLocal.title)
                OnboardingStep.BRANDS_SELECTOR -> NavigationStep.BrandsSelector(stepLocal.title)
                // Complete carries the loading subtitle instead of a title.
                OnboardingStep.COMPLETE -> NavigationStep.Complete(stepLocal.loadingSubtitle)
            }
        }
}
