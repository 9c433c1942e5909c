/*
 * Turns a caller flag into a show-or-hide decision wrapped in Result.
 */
package app.feeds

interface RankingInfoVisibility {
    fun decide(showFlag: Boolean): Result

    data class Result(
        val show: Boolean
    )

}
