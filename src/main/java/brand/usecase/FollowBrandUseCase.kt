/*
 * Contract for setting a brand's follow flag by slug, reporting followed, unfollowed or failed.
 */
package brand.usecase

interface FollowBrandUseCase {

  suspend operator fun invoke(
    follow: Boolean,
    slug: String
  ): FollowBrandResult

  sealed class FollowBrandResult {
    object Unfollowed : FollowBrandResult()
    object Followed : FollowBrandResult()
    object Failed : FollowBrandResult()
  }
}
