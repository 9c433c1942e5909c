/*
 * Outcome of a push preference update: unchanged, disabled or enabled.
 */
package onboarding3

sealed class PushResult {

    object PushUnchanged : PushResult()
    object PushDisabled : PushResult()
    object PushEnabled : PushResult()
}
