package com.dalterel.app.auth4

/**
 * The gender of a user record that a social sign-in returns: "M", "F", or anything else
 * (including none) as unspecified.
 */
enum class Gender {
    MALE,
    FEMALE,
    UNSPECIFIED
}
