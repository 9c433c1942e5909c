/*
 * Holds the continue button's enabled flag and one of its two singleton types.
 */
package app.checkout.review

data class ContinueButtonUiModel(
    val isEnabled: Boolean,
    val type: ContinueButtonType,
) {
    sealed interface ContinueButtonType {
        object StandardType: ContinueButtonType

        object AlternateType: ContinueButtonType
    }
}
