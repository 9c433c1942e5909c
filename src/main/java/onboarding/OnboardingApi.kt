package onboarding

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

// The free-form body map stays Map<String, Object> for Retrofit, which refuses a wildcard type.
@JvmSuppressWildcards
interface OnboardingApi {

    @GET("/rest_api/account/profile/")
    suspend fun getProfile(): Response<UserApiResponse>

    /**
     * Steps are requested per product slug and country.
     */
    @GET("/rest_api/components/onboarding/")
    suspend fun getOnboardingSteps(
        @Query("product_slug") productSlug: String,
        @Query("country") country: String,
    ): Response<OnboardingStepListResponse>

    /**
     * The body is a free-form map, so its keys and value types are not checked.
     */
    @POST("/rest_api/components/onboarding/complete/")
    suspend fun completeOnboarding(
        @Body data: Map<String, Any>
    ): Response<Unit>
}
