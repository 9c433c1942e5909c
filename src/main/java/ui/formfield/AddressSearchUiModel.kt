/*
 * Describes the display state of the address search field.
 */
package ui.formfield

import com.dalterel.lystapp.R

data class AddressSearchUiModel(
    val isVisible: Boolean,
    val hint: String,
    val text: String,
    val icon: Int,
    val shouldShowError: Boolean,
    val isValid: Boolean,
    val errorText: String?
) {

    /**
     * Starting state: hidden, grey search icon, invalid, no error shown; only the hint and text
     * come from the caller.
     */
    constructor(
        hint: String,
        text: String
    ) : this(
        isVisible = false,
        hint = hint,
        text = text,
        icon = R.drawable.ic_search_grey_1,
        shouldShowError = false,
        isValid = false,
        errorText = null
    )
}
