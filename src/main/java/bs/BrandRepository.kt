package bs

/**
 * A brand's follow state for the signed-in user, as the brand feed's follow button changes it.
 */
interface BrandRepository {
    /** follow true follows the brand and false unfollows; brand is the slug. */
    suspend fun setFollow(follow: Boolean, brand: String): FollowResult
}

sealed class FollowResult {
    object Success : FollowResult()
    object NoInternet : FollowResult()
    object ServerError : FollowResult()
}
