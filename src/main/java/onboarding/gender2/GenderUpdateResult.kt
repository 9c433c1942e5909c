/*
 * Closed set of outcomes for a gender update call.
 */
package onboarding.gender2

sealed class GenderUpdateResult {
    object Success : GenderUpdateResult()
    object Error : GenderUpdateResult()
    object Unavailable : GenderUpdateResult()
}
