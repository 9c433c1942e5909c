/*
 * Three gender categories for a user, including an UNKNOWN value.
 */
package app.consent

enum class Gender {
  MENSWEAR, WOMENSWEAR, UNKNOWN
}
