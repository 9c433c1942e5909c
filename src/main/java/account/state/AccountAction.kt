package account.state

/**
 * Every action is a data-free singleton, so a `when` over them can be exhaustive.
 */
sealed class AccountAction {
    object Back : AccountAction()
    object Gender : AccountAction()
    object Country : AccountAction()
    object Logout : AccountAction()
    object SignOut : AccountAction()
    object HelpAndFaq : AccountAction()
    object Feedback : AccountAction()
}
