/*
 * User loading state: Loading, a Success carrying profile fields, or Failure.
 */
package app.user

sealed class UserState {
    object Loading : UserState()
    /**
     * country is nullable, so a successful state may still lack a country.
     */
    data class Success(
        val userId: Long,
        val gender: UserGender,
        val country: String?,
        val registrationType: RegistrationType
    ) : UserState() {

        override fun toString(): String {
            return "Success(userId=$userId," +
                    " gender=$gender," +
                    " country=$country," +
                    " registrationType=$registrationType" +
                    ')'
        }
    }

    object Failure : UserState()
}
