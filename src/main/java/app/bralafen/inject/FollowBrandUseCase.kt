/*
 * Suspending follow or unfollow of a brand, reporting success, no internet or server error.
 */
package app.bralafen.inject

interface FollowBrandUseCase {

    sealed class Result {
        object NoInternet : Result()
        object ServerError : Result()
        object Success : Result()
    }

    suspend operator fun invoke(follow: Boolean, brand: String): Result

}
