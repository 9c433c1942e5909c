/*
 * Turns a predicted revenue API response body into a result.
 */
package app.productdetails

import api.model.PredictedRevenueApi

interface PredictedRevenueResponseMapper {
    fun map(body: PredictedRevenueApi.PredictedRevenueResponse): PredictedRevenueResult
}
