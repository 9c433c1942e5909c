/*
 * Implements the contract by reading the repository's completion property and discarding the
 * value.
 */
package app.onboarding

import onboarding.OnboardingRepository

class RefreshRepositoryUseCaseImpl(private val repository: OnboardingRepository) :
    RefreshRepositoryUseCase {
    override suspend fun invoke() {
        repository.completion
    }
}
