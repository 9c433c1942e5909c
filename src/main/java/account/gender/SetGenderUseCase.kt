package account.gender

/**
 * Use Case of [GenderRepository.updateGender]
 */
interface SetGenderUseCase {
    /**
     * The outcome comes back as a SetGenderResult value for each call.
     */
    suspend operator fun invoke(gender: Gender): SetGenderResult
}
