/*
 * Abstraction that sends a one-character gender code and returns a GenderUpdateResult.
 */
package onboarding.gender2

interface GenderRepository {
    suspend fun updateGender(gender: Char): GenderUpdateResult
}
