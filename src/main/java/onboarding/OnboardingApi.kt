package onboarding

import x10.a0_2

internal interface OnboardingApi {

    @z10.f_2("/rest_api/account/profile/")
    suspend fun getProfile(): a0_2<UserApiResponse>

    /**
     * Steps are requested per product slug and country.
     */
    @z10.f_2("/rest_api/components/onboarding/")
    suspend fun getOnboardingSteps(
        @z10.t_2("product_slug") productSlug: String,
        @z10.t_2("country") country: String,
    ): a0_2<OnboardingStepListResponse>

    /**
     * The body is a free-form map, so its keys and value types are not checked.
     */
    @z10.o_2("/rest_api/components/onboarding/complete/")
    suspend fun completeOnboarding(
        @z10.a_2 data: Map<String, Any>
    ): a0_2<Unit>
}
