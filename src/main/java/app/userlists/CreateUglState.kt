/*
 * Screen state emitted on the view model's stateFlow and rendered by the state observer.
 */
package app.userlists

data class CreateUglState(
    val isLoading: Boolean,
    val uglName: String?,
    val isCtaEnabled: Boolean,
    val image: String?
)
