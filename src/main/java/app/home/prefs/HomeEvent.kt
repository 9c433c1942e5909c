/*
 * One-off navigation commands that the home collectors emit through the view model's event flow.
 */
package app.home.prefs

sealed class HomeEvent {
    public object NavigateToSavedList : HomeEvent()

    public object NavigateToHome : HomeEvent()

    public object OpenNotifications : HomeEvent()

    public object OpenSettings : HomeEvent()
}
