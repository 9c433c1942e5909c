/*
 * Search kinds; Gson maps each constant from its lowercase serialized name.
 */
package search.json

import com.google.gson.annotations.SerializedName as b_2

enum class SearchType {
    @b_2("free_text")
    FREE_TEXT,

    @b_2("designer")
    DESIGNER,

    @b_2("retailer")
    RETAILER;

}
