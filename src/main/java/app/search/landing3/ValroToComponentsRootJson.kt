package app.search.landing3

import com.google.gson.annotations.SerializedName as b_2

/**
 * Gson root of the components response, holding its list of sections.
 */
data class ValroToComponentsRootJson(
    @b_2("sections")
    val sections: List<ValroToSectionJson>
)
