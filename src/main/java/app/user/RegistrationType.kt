package app.user

/**
 * How a social sign-in ended on the server: "login" for an existing account, "signup" for a new
 * one, OTHER for any other registration_type.
 */
enum class RegistrationType {
    LOGIN,
    SIGNUP,
    OTHER
}
