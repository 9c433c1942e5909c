package account.state

/**
 * What the account screen does next: open one of its sub-screens, open a link, show a dialog or
 * sign out. Marketing, Webview and Dialog carry data; the others are singletons.
 */
sealed class AccountAction {
    object Gender : AccountAction()
    object Country : AccountAction()
    object Logout : AccountAction()
    object Legal : AccountAction()
    object OrderHistory : AccountAction()
    data class Marketing(val openNotificationSettings: Boolean) : AccountAction()
    data class Webview(val url: String) : AccountAction()
    data class Dialog(val title: String, val message: String, val button: String) : AccountAction()
}
