/*
 * Gson model for one context link, pairing its display text with a slug.
 */
package app.home.json

import com.google.gson.annotations.SerializedName as b_2

data class ContextLinksJson(
    @b_2("display_text")
    val displayText: String,

    @b_2("pre_designer_slug")
    val preDesignerSlug: String
)
