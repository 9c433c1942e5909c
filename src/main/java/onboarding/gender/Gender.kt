/*
 * The two gender choices, which SetGenderUseCaseDefault maps to 'M' or 'F'.
 */
package onboarding.gender

enum class Gender {
    MENSWEAR, WOMENSWEAR
}
