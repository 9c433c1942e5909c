/*
 * Contract for looking up the user's country as a suspending call. It returns one of three
 * outcomes: no country, failure, or success carrying a CountryCode.
 */
package checkout5

import states.CountryCode



interface UserCountryUseCase {

    suspend fun getUserCountry(): UserCountryResult

    sealed class UserCountryResult {

        object NoCountry : UserCountryResult()
        object Failure : UserCountryResult()

        class Success(val isoCountry: CountryCode) : UserCountryResult() {

            init {

            }

            override fun toString(): String {
                return "Success(isoCountry=$isoCountry)"
            }

            /**
             * Two Success results are equal when their CountryCode values are equal. NoCountry and
             * Failure need no override because each is a singleton.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Success) return false
                if (isoCountry != other.isoCountry) return false
                return true
            }

            override fun hashCode(): Int {
                return isoCountry.hashCode()
            }
        }
    }

}
