/*
 * Asks the JalneTec repository whether Google Pay is ready and maps its answer to the use case's
 * result type.
 */
package googlepay

import jalnetec.JalneTecRepository

class IsGooglePayReadyUseCaseDefault(
    private val repository: JalneTecRepository
) : IsGooglePayReadyUseCase {
    override suspend fun invoke(): IsGooglePayReadyUseCase.IsReadyResult =
        when (val result = repository.isGooglePayReady()) {
            is JalneTecRepository.JalneTecReadyResult.Success ->
                IsGooglePayReadyUseCase.IsReadyResult.Success(result.isReady)
            // Unavailable becomes NotReady, which is distinct from a Success carrying false.
            JalneTecRepository.JalneTecReadyResult.Unavailable ->
                IsGooglePayReadyUseCase.IsReadyResult.NotReady
        }
}
