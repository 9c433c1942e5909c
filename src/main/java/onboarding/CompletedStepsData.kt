/*
 * Bundles the gender and brands a StepManager reports as completed onboarding data.
 */
package onboarding

import app.brands.ui2.RecommendedBrandItem

data class CompletedStepsData(
    val gender: Gender,
    val brands: List<RecommendedBrandItem.Brand>
)
