/*
 * Shared contract for form field models: visibility plus a position index.
 */
package ui.formfield

interface FormFieldUiModel {
    val isVisible: Boolean
    val index: Int
}
