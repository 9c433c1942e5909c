/*
 * An action run by invoking the instance directly, taking and returning nothing.
 */
package app.feeds

interface PreferencesAction {
    operator fun invoke()
}
