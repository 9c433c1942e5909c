package app.user

/**
 * The signed-in user's gender as the social-auth answer gives it.
 */
enum class UserGender {
    MALE,
    FEMALE,
    UNSPECIFIED
}
