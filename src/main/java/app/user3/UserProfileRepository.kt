package app.user3

import onboarding.Gender

/**
 * Reads the signed-in user's profile fields, each as a [Result].
 */
interface UserProfileRepository {
    suspend fun getUserCountry(): Result<String>

    suspend fun getUserCurrency(): Result<String>

    suspend fun hasCompletedOnboarding(): Result<Boolean>

    suspend fun getUserId(): Result<String>

    suspend fun getUserSlug(): Result<String>

    suspend fun getUserGender(): Result<Gender>

    suspend fun isIconAvailableForCountry(): Result<Boolean>

    fun getSellConsentState()
}
