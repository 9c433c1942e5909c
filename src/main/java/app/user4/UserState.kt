package app.user4

import enums.EnumCodes

sealed class UserState {
    object Failure : UserState()

    object NetworkError : UserState()

    data class Success(
        val userId: Long,
        val gender: Int,
        val country: String?
    ) : UserState() {
        // gender is kept as an int code (1 male, 2 female, 3 other); its hash comes from the shared
        // enum helper
        override fun toString(): String =
            "Success(userId=$userId, gender=$gender, country=$country)"

        /**
         * Mixes userId, the gender code and country with the usual factor of 31. A null country
         * adds 0.
         */
        override fun hashCode(): Int {
            var result = userId.hashCode()
            result = result * 31 + EnumCodes.hashOf(gender)
            return result * 31 + (country?.hashCode() ?: 0)
        }
    }
}
