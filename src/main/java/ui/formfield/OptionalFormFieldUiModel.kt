package ui.formfield

data class OptionalFormFieldUiModel(
    val hint: String,
    val userInput: String,
    override val index: Int,
    override val isVisible: Boolean,
    val requestFocus: Boolean,
    val errorText: String?
) : FormFieldUiModel {

    /**
     * Starts with empty input, no focus request and no error; index is -1 unless given.
     */
    constructor (
        hint: String,
        index: Int = -1,
        isVisible: Boolean = false
    ) : this(
        hint = hint,
        userInput = "",
        index = index,
        isVisible = isVisible,
        requestFocus = false,
        errorText = null
    )

    /** The US form's form: the label as hint, the field's id (its AddressViewComponentId) as index. */
    constructor(label: String, isVisible: Boolean, id: Int) : this(hint = label, index = id, isVisible = isVisible)
}
