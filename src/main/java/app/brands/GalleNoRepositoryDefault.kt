/*
 * Fetches recommended brand clusters and brand search suggestions for the user's cached country
 * and gender, keeps cluster and follow changes in an in-memory store, and returns sealed results
 * for callers to branch on. Each network method first reads country and gender from the profile
 * cache: an empty value ends the call as Failure and a still-loading one as Unavailable. Network
 * errors become Unavailable, or GalleNoLoading for follows, and JSON errors become Failure.
 * Cluster and follow results are built from the store's full category list, so they include
 * earlier merges. Saving followed brands moves onboarding forward and sends the new step on a
 * channel.
 */
package app.brands

import com.google.gson.JsonSyntaxException
import java.io.IOException
import kotlinx.coroutines.channels.Channel
import app.brands.ui2.RecommendedBrandItem
import mapping.toResponse
import onboarding.OnboardingStepLocal
import onboarding.StepManager
import onboarding.Gender
import app.user3.Result
import user.profilecache.UserProfileCacheActor

internal class GalleNoRepositoryDefault(
    private val galleNoApi: BrandApi,
    private val memoryGalleNo: BrandCategoryStore,
    private val userProfileCacheActor: UserProfileCacheActor,
    private val local: StepManager,
    private val stepChannel: Channel<OnboardingStepLocal>
) : BrandRepository {

    /**
     * replaceCategorySlug takes priority when both slugs are set, and its clusters replace that
     * category's related brands. mergeCategorySlug adds more brands to a category. With neither
     * slug, the whole category list is replaced. limit is passed as showMore.
     */
    override suspend fun fetchGalleNo(
        replaceCategorySlug: String?,
        mergeCategorySlug: String?,
        limit: Int?
    ): GalleNoResult2 {
        return try {
            val country = when (val country = userProfileCacheActor.getCountry()) {
                is Result.Success -> country.value
                Result.Empty -> return GalleNoResult2.Failure
                Result.Loading -> return GalleNoResult2.Unavailable
            }
            val gender = when (val gender = userProfileCacheActor.getGender()) {
                is Result.Success -> gender.value
                Result.Empty -> return GalleNoResult2.Failure
                Result.Loading -> return GalleNoResult2.Unavailable
            }
            // BOTH sends an empty string instead of leaving the parameter out.
            val genderCode = when (gender) {
                Gender.MAN -> "M"
                Gender.WOMAN -> "F"
                Gender.BOTH -> ""
            }

            val response = galleNoApi
                .fetchRecommendedBrandClusters(
                    country = country,
                    gender = genderCode,
                    designerSlug = replaceCategorySlug,
                    categories = mergeCategorySlug,
                    showMore = limit
                )
            if (response.isSuccessful) {
                val galleNoApiResponse = response.body() ?: return GalleNoResult2.Failure
                // A successful response with no body is reported as a failure.
                val galleNo =
                    galleNoApiResponse.galleNo ?: emptyList()
                if (replaceCategorySlug != null) {
                    memoryGalleNo.insertRelatedBrands(
                        replaceCategorySlug,
                        galleNo
                    )
                } else if (mergeCategorySlug != null) {
                    memoryGalleNo.mergeMoreBrands(
                        mergeCategorySlug,
                        galleNo
                    )
                } else {
                    memoryGalleNo.updateCategories(galleNo)
                }

                // followingCount comes from this response, but galleNo is read from the store, so
                // it can hold clusters merged by earlier calls.
                GalleNoResult2.Success(
                    followingCount = galleNoApiResponse.followingCount,
                    galleNo = memoryGalleNo.categories.map(CategoryApiResponse::toResponse)
                )
            } else {
                GalleNoResult2.Failure
            }
        } catch (e: IOException) {
            // Network errors count as temporary (Unavailable), while malformed JSON counts as a
            // hard Failure.
            GalleNoResult2.Unavailable
        } catch (e: JsonSyntaxException) {
            GalleNoResult2.Failure
        }
    }

    override suspend fun fetchBrandSearch(term: String): SearchBrandsResult {
        return try {
            val country = when (val country = userProfileCacheActor.getCountry()) {
                is Result.Success -> country.value
                Result.Empty -> return SearchBrandsResult.Failure
                Result.Loading -> return SearchBrandsResult.Unavailable
            }
            val gender = when (val gender = userProfileCacheActor.getGender()) {
                is Result.Success -> gender.value
                Result.Empty -> return SearchBrandsResult.Failure
                Result.Loading -> return SearchBrandsResult.Unavailable
            }
            val genderCode = when (gender) {
                Gender.MAN -> "M"
                Gender.WOMAN -> "F"
                Gender.BOTH -> ""
            }
            // The search term goes through unchanged, with the same country and gender resolution
            // as the cluster fetch.
            val response = galleNoApi.searchAutosuggest(term, country, genderCode)
            if (response.isSuccessful) {
                val searchBrandsApiResponse = response.body()!!
                SearchBrandsResult.Success(
                    SearchResponse(
                        searchTerm = searchBrandsApiResponse.searchTerm,
                        termSuggestions = searchBrandsApiResponse.termSuggestions,
                        profileSuggestions = searchBrandsApiResponse.profileSuggestions.map {
                            ProfileSuggestionsResponse(it.slug, it.imageUrl, it.name, it.type)
                        }
                    )
                )
            } else {
                SearchBrandsResult.Failure
            }
        } catch (e: IOException) {
            SearchBrandsResult.Unavailable
        } catch (e: JsonSyntaxException) {
            SearchBrandsResult.Failure
        }
    }

    /**
     * Reads the store directly with no network call, so this method has no failure case.
     */
    override fun loadFollowedBrands(): FollowedBrandsResult.Success {
        return FollowedBrandsResult.Success(memoryGalleNo.followedBrands)
    }

    /**
     * The order matters: brands are stored before next(), and currentStep is read after it, so the
     * channel gets the step that follows brand selection. send may suspend until a receiver takes
     * the step.
     */
    override suspend fun saveFollowedBrands(brands: ArrayList<RecommendedBrandItem.Brand>): BrandSelectionResult {
        local.setBrands(brands)
        local.next()
        stepChannel.send(local.currentStep)
        return BrandSelectionResult.BrandSelectionIdle
    }

    override suspend fun setBrandFollowing(
        brand: BrandResponse,
        following: Boolean
    ): GalleNoResult {
        return try {
            // The follow flag is sent as the string "true" or "false".
            val response = galleNoApi.followBrand(brand.slug, if (following) "true" else "false")
            if (response.isSuccessful) {
                // The store changes only after the server accepts, so a failed call leaves local
                // follow state untouched.
                memoryGalleNo.setBrandFollowed(brand, following)
                GalleNoResult.Success(
                    updatedGalleNo = memoryGalleNo.categories
                        .map(CategoryApiResponse::toResponse)
                )
            } else {
                GalleNoResult.GalleNoFailure
            }
        } catch (e: IOException) {
            // A network error here is reported as GalleNoLoading, not as a failure.
            GalleNoResult.GalleNoLoading
        } catch (e: JsonSyntaxException) {
            GalleNoResult.GalleNoFailure
        }
    }
}
