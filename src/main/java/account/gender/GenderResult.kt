/*
 * Read-side gender values: the two known ones plus UNKNOWN.
 */
package account.gender

/**
 * Gender Results
 */
enum class GenderResult {
    MENSWEAR,
    WOMENSWEAR,
    UNKNOWN;
}
