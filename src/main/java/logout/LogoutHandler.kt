package logout

/**
 * Signs the user out of the app. The App implements it, and it is handed to whoever has to end the
 * session: the home screen's log-out action and the authorization interceptor when the token is
 * gone or rejected.
 */
interface LogoutHandler {
    fun logout()
}
