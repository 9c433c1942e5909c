/*
 * Tracks the user's position in an onboarding step list and hides steps whose gender does not
 * match the chosen gender. setSteps must run first, because it fills allSteps, builds the filtered
 * list and picks the current step. After that, next and previous move only within the filtered
 * list. Setting a gender rebuilds that list, and stepping back onto the gender selector resets the
 * gender to BOTH. The gender and brands collected along the way come back through
 * completedStepsData.
 */
package onboarding

import app.brands.ui2.RecommendedBrandItem

class DefaultStepManager : StepManager {

    override lateinit var allSteps: List<OnboardingStepLocal>

    override lateinit var currentStep: OnboardingStepLocal

    private lateinit var filteredSteps: ArrayList<OnboardingStepLocal>

    // Completion data
    private var gender = Gender.BOTH

    private var brands: List<RecommendedBrandItem.Brand> = emptyList()

    override val completedStepsData: CompletedStepsData
        get() {
            return CompletedStepsData(gender, brands)
        }

    override fun setGender(gender: Gender) {
        this.gender = gender
        updateFilteredSteps()
    }

    override fun previous() {
        // On the first step the sublist is empty, so previous falls back to the current step and
        // the position stays put.
        val currentIndex = filteredSteps.indexOf(currentStep)
        var previous: OnboardingStepLocal? = null
        filteredSteps.subList(0, currentIndex).let {
            if (it.isNotEmpty()) previous = it[it.lastIndex]
        }
        if (previous == null) previous = currentStep

        // Going back to the gender selector clears the choice, so steps for every gender become
        // visible again.
        if (previous?.step == OnboardingStepType.GenderSelector) {
            gender = Gender.BOTH
            updateFilteredSteps()
        }
        currentStep = previous!!
    }

    override fun setSteps(steps: List<OnboardingStepLocal>, currentStep: OnboardingStepLocal?) {
        allSteps = steps
        updateFilteredSteps()
        this.currentStep = currentStep ?: filteredSteps.first()
    }

    override fun setBrands(brands: ArrayList<RecommendedBrandItem.Brand>) {
        this.brands = brands
    }

    override fun next() {
        val currentIndex = filteredSteps.indexOf(currentStep)
        // On the last step this sublist holds only the current step, so next leaves the position
        // unchanged.
        val nextStep = filteredSteps.subList(currentIndex, filteredSteps.size)
        if (nextStep.size > 1) currentStep = nextStep[1]
    }

    // Update the filtered steps list when gender or steps are updated
    private fun updateFilteredSteps() {
        // Example: with gender MAN, a WOMAN step is dropped while MAN and BOTH steps are kept;
        // with gender BOTH every step stays.
        filteredSteps = allSteps.filterTo(ArrayList()) {
            gender == Gender.BOTH || it.gender == gender || it.gender == Gender.BOTH
        }
    }
}
