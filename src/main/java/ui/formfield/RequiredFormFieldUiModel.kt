/*
 * Models a mandatory form field, which adds validity and error-display flags to what an optional
 * field holds.
 */
package ui.formfield

data class RequiredFormFieldUiModel(
    val hint: String,
    val userInput: String,
    val requestFocus: Boolean,
    override val isVisible: Boolean,
    override val index: Int,
    val errorText: String?,
    val isValid: Boolean,
    val shouldShowError: Boolean
) : FormFieldUiModel {

    /**
     * Blank starting state: empty input, invalid, no error text and no error shown; the index is
     * -1 when no position is given.
     */
    constructor(
        hint: String,
        isVisible: Boolean = false,
        index: Int = -1
    ) : this(
        hint = hint,
        userInput = "",
        requestFocus = false,
        isVisible = isVisible,
        index = index,
        errorText = null,
        isValid = false,
        shouldShowError = false
    )

    /** The US form's form: the label as hint, the field's id (its AddressViewComponentId) as index. */
    constructor(label: String, id: Int, isVisible: Boolean) : this(hint = label, isVisible = isVisible, index = id)
}
