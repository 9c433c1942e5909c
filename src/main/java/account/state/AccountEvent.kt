/*
 * Things the account screen is told to do: go back, show dialogs, pickers or feedback, or react to
 * sign-out. Only ShowOpenLinkError and ShowHelpAndFAQ carry data.
 */
package account.state

sealed class AccountEvent {
    object NavigateBack : AccountEvent()
    object ShowLogoutDialog : AccountEvent()
    object SignedOut : AccountEvent()
    data class ShowOpenLinkError(
        val title: String,
        val message: String,
        val positiveButton: String,
    ) : AccountEvent()

    data class ShowHelpAndFAQ(val url: String) : AccountEvent()
    object ShowGenderPicker : AccountEvent()
    object ShowCountryPicker : AccountEvent()
    object ShowFeedback : AccountEvent()
}
