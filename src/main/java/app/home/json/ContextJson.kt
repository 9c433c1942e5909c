/*
 * Gson model for a context block: optional text, an optional list of links and a personalisation
 * flag.
 */
package app.home.json

import com.google.gson.annotations.SerializedName as b_2

data class ContextJson(
    @b_2("text")
    val text: String?,

    @b_2("links")
    val links: List<ContextLinksJson>?,

    @b_2("is_personalised")
    val isPersonalised: Boolean?,
)
