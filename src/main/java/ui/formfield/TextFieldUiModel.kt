/*
 * A piece of display text with its visibility, hidden by default.
 */
package ui.formfield

data class TextFieldUiModel(
    val text: String,
    val isVisible: Boolean = false
)
