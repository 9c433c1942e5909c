/*
 * Gson model of one onboarding step as the server sends it, with a one-character gender code and a
 * list of subtitle lines.
 */
package onboarding

import com.google.gson.annotations.SerializedName as b_2

data class OnboardingStepResponse(
    @b_2("step") val step: String,
    @b_2("gender") val gender: Char?,
    @b_2("title") val title: String?,
    @b_2("loading_title") val loadingTitle: String?,
    @b_2("loading_subtitles") val loadingSubtitles: List<String>?,
    @b_2("loading_footer") val loadingFooter: String?
)
