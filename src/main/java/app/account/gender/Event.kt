package app.account.gender

/**
 * One-off outcomes of the account's gender screen: the choice was saved (the screen closes), or
 * an error message to show.
 */
sealed class Event {
    object Continue : Event()
    data class ShowError(val message: String) : Event()
}
