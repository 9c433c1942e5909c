/*
 * Converts the server's onboarding steps into local step models, keeping only the step types the
 * app handles.
 */
package onboarding

import java.util.Locale

/**
 * Maps the API response to local models.
 */
object OnboardingStepMapper {
    /**
     * Step names are compared in lowercase, and styles_selector or any unknown name is dropped, so
     * the result can be shorter than the response; completion data is not used.
     */
    fun toLocalSteps(response: OnboardingStepListResponse): ArrayList<OnboardingStepLocal> {
        return response.steps.mapNotNullTo(ArrayList()) { responseItem ->
            val type = when (responseItem.step.lowercase(Locale.getDefault())) {
                "gender_selector" -> OnboardingStepType.GenderSelector
                // Not mapped to a local step
                "styles_selector" -> return@mapNotNullTo null
                "brands_selector" -> OnboardingStepType.BrandsSelector
                "complete" -> OnboardingStepType.Complete
                else -> return@mapNotNullTo null
            }
            // Gender 'M' gives MAN, 'F' gives WOMAN, and null or any other code gives BOTH;
            // subtitles are joined with newlines, so ["a","b"] becomes "a\nb".
            OnboardingStepLocal(
                step = type,
                gender = when (responseItem.gender) {
                    'M' -> Gender.MAN
                    'F' -> Gender.WOMAN
                    else -> Gender.BOTH
                },
                title = responseItem.title,
                loadingTitle = responseItem.loadingTitle,
                loadingSubtitles = responseItem.loadingSubtitles?.joinToString("\n"),
                loadingFooter = responseItem.loadingFooter
            )
        }
    }
}
