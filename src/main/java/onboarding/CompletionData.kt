/*
 * Gson model for optional completion data: brand names and a one-character gender code.
 */
package onboarding

import com.google.gson.annotations.SerializedName as b_2

data class CompletionData(
    @b_2("brands") val brands: List<String>?,
    @b_2("gender") val gender: Char?
)
