package onboarding3

interface UpdateMarketingPushUseCase {

    /**
     * Sends both flags in one call; the result depends only on the repository outcome.
     */
    suspend operator fun invoke(emailPreferenceChanged: Boolean, pushPreferenceChanged: Boolean): PushResult
}
