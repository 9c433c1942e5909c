/*
 * Contract for moving through onboarding steps and recording the gender and brand choices; in
 * DefaultStepManager, setSteps must run before the step properties are read.
 */
package onboarding

import app.brands.ui2.RecommendedBrandItem

interface StepManager {
    fun setGender(gender: Gender)

    fun setSteps(apiSteps: List<OnboardingStepLocal>, pageNumber: OnboardingStepLocal?)

    fun setBrands(brands: ArrayList<RecommendedBrandItem.Brand>)

    fun next()

    fun previous()

    val allSteps: List<OnboardingStepLocal>

    val currentStep: OnboardingStepLocal

    val completedStepsData: CompletedStepsData
}
