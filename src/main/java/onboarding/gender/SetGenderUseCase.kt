/*
 * Contract for a suspending gender update, called directly with a Gender.
 */
package onboarding.gender

interface SetGenderUseCase {
    suspend operator fun invoke(gender: Gender): SetGenderResult
}
