/*
 * Three outcomes a gender update can report back to callers.
 */
package account.gender

sealed class SetGenderResult {
    object Invalid: SetGenderResult()
    object Rejected: SetGenderResult()
    object Updated: SetGenderResult()
}
