/*
 * A no-argument action run by invoking the instance, separate from PreferencesAction.
 */
package app.feeds

interface ResetAction {
    operator fun invoke()
}
