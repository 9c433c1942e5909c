/*
 * Outcome of a gender update: updated, failed or unchanged, each a singleton.
 */
package onboarding.gender

sealed class SetGenderResult {
    object Updated: SetGenderResult()
    object Failed: SetGenderResult()
    object Unchanged: SetGenderResult()
}
