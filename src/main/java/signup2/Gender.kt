package signup2

/**
 * The gender a new account is registered with, as the registration reply gives it ("M", "F", or
 * anything else as OTHER). SignupUseCaseDefault turns it into the sign-up result's gender code by
 * its position.
 */
enum class Gender {
    FEMALE,
    MALE,
    OTHER
}
