package account.gender

/**
 * Use Case of [GenderRepository.getGender]
 */
interface GetGenderUseCase {
    /**
     * Suspends, so call it from a coroutine; the result may be UNKNOWN.
     */
    suspend operator fun invoke() : GenderResult
}
