/*
 * Contract for deciding, asynchronously, whether the product ranking information is displayed.
 */
package app.feeds

interface ShouldDisplayProductRankingInfoUseCase {
    suspend fun shouldDisplay(): Result

    data class Result(val show: Boolean)
}
