/*
 * Gender categories a repository reports; UNKNOWN covers any unmapped or unavailable value.
 */
package app.gender

enum class Gender {
    MENSWEAR,
    WOMENSWEAR,
    UNKNOWN
}
