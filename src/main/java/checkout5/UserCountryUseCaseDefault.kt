/*
 * Implements UserCountryUseCase by calling the repository once and translating each of its three
 * result cases to the use case's same-named case.
 */
package checkout5

import checkout6.UserCountryRepository

class UserCountryUseCaseDefault(private val userCountryRepository: UserCountryRepository) : UserCountryUseCase {

    override suspend fun getUserCountry(): UserCountryUseCase.UserCountryResult {
        val result = userCountryRepository.getUserCountry()

        // Success passes the CountryCode through unchanged. Because the when has no else, any new
        // repository case must be added here.
        return when (result) {
            UserCountryRepository.UserCountryResult.NoCountry -> UserCountryUseCase.UserCountryResult.NoCountry
            UserCountryRepository.UserCountryResult.Failure -> UserCountryUseCase.UserCountryResult.Failure
            is UserCountryRepository.UserCountryResult.Success -> UserCountryUseCase.UserCountryResult.Success(result.isoCountry)
        }
    }

}
