/*
 * Declares one Retrofit GET that asks for the predicted revenue per lead for a link, reason and
 * device family, plus the Gson model of its reply.
 */
package api.model

import retrofit2.Response
import com.google.gson.annotations.SerializedName
import retrofit2.http.GET
import retrofit2.http.Query

interface PredictedRevenueApi {
    /**
     * With no leading slash, Retrofit resolves this path against the base URL's own path.
     */
    @GET("rest_api/bidding/predicted-revenue-per-lead/")
    suspend fun fetchPredictedRevenuePerLead(
        @Query("link_id") linkId: Int,
        @Query("reason") reason: String,
        @Query("device_family") deviceFamily: String
    ): Response<PredictedRevenueResponse>

    data class PredictedRevenueResponse(
        @SerializedName("revenue_per_lead") val revenuePerLead: Double?,
        @SerializedName("detail") val detail: String?
    ) {
        override fun toString(): String =
            "PredicatedRevenueResponseJson(revenuePerLead=$revenuePerLead, detail=$detail)"
    }
}
