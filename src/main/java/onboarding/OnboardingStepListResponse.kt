/*
 * Gson model of the onboarding steps response: a step list plus optional completion data.
 */
package onboarding

import com.google.gson.annotations.SerializedName as b_2

data class OnboardingStepListResponse(
    @b_2("steps") val steps: List<OnboardingStepResponse>,
    @b_2("completion_data") val completionData: CompletionData?
)
