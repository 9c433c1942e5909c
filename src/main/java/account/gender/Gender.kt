package account.gender

/**
 * User Gender
 */
enum class Gender {
    /**
     * Values a user can set; there is no unknown choice here.
     */
    MENSWEAR,
    WOMENSWEAR;

}
