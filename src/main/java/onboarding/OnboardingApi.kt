package onboarding

import retrofit2.Response as a0_2
import retrofit2.http.Body as a_2
import retrofit2.http.GET as f_2
import retrofit2.http.POST as o_2
import retrofit2.http.Query as t_2

// The free-form body map stays Map<String, Object> for Retrofit, which refuses a wildcard type.
@JvmSuppressWildcards
interface OnboardingApi {

    @f_2("/rest_api/account/profile/")
    suspend fun getProfile(): a0_2<UserApiResponse>

    /**
     * Steps are requested per product slug and country.
     */
    @f_2("/rest_api/components/onboarding/")
    suspend fun getOnboardingSteps(
        @t_2("product_slug") productSlug: String,
        @t_2("country") country: String,
    ): a0_2<OnboardingStepListResponse>

    /**
     * The body is a free-form map, so its keys and value types are not checked.
     */
    @o_2("/rest_api/components/onboarding/complete/")
    suspend fun completeOnboarding(
        @a_2 data: Map<String, Any>
    ): a0_2<Unit>
}
