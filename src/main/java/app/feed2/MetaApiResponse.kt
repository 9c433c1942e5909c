package app.feed2

import com.google.gson.annotations.SerializedName as b_2

/**
 * Stores the meta data for the response from the API
 */
data class MetaApiResponse(

    @b_2("page_size")
    var pageSize: Long = 0,

    @b_2("current_page")
    var currentPage: Long = 0,

    @b_2("next_page")
    var nextPage: Int? = null,

    @b_2("total")
    var total: Int = 0
)
