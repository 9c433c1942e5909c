package app.form.bind

import android.content.Context
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isVisible
import app.callbacks.ViewListenerAdapter
import app.country.CountryItemListener
import app.filters.ui.CallbackAdapter
import app.focus.FocusChangeWrapper
import app.sync.WrappedCallback
import checkout.shipping.RequireValidationField
import checkout.shipping.ValidatedField
import com.google.android.material.textview.MaterialTextView
import com.dalterel.design.form.LystEditText
import com.dalterel.lystapp.R
import com.dalterel.native_checkout.address.form.view.common.SelectableTextView
import com.stripe.android.googlepaylauncher.e_2
import ui.formfield.AddressSearchUiModel
import ui.formfield.OptionalFormFieldUiModel
import ui.formfield.RequiredFormFieldUiModel
import ui.formfield.TextFieldUiModel

/**
 * Wires change and next-action callbacks; here onChange goes through CountryItemListener rather
 * than CallbackAdapter.
 */
fun bindTextInput(
    text: LystEditText,
    onChange: (String) -> Unit,
    onNext: () -> Unit,
) {
    text.addTextChangedCallback(CountryItemListener(onChange))
    text.onNextClickedListener = WrappedCallback(onNext)
}

fun bindTextInputWithFocus(
    text: LystEditText,
    onChange: (String) -> Unit,
    onFocusChanged: (Boolean) -> Unit,
    onNext: () -> Unit,
) {
    text.addTextChangedCallback(CallbackAdapter(onChange))
    val focusAdapter = ViewListenerAdapter(onFocusChanged)
    // Plain assignment, so any focus listener already set on the inner edit text is replaced.
    text.binding.textInputEditText.onFocusChangeListener = FocusChangeWrapper(focusAdapter, 1)
    text.onNextClickedListener = e_2(onNext, 4)
}

fun bindLystEditText(
    text: LystEditText,
    model: OptionalFormFieldUiModel,
) {
    text.errorText = model.errorText
    text.hint = model.hint
    text.isVisible = model.isVisible

    if (model.requestFocus) {
        // Posted so focus is requested after the visibility change above has been laid out.
        text.binding.textInputEditText.post { text.binding.textInputEditText.requestFocus() }
    }
}

fun bindSelectableTextView(
    view: SelectableTextView,
    model: AddressSearchUiModel,
) {
    // The end icon is hidden while an error is shown.
    view.endIconVisibility = model.shouldShowError.not()
    view.endIconDrawableRes = model.icon
    view.hint = model.hint
    view.text = model.text
    view.errorText = model.errorText
    view.isVisible = model.isVisible
}

fun bindSelectableTextViewChevron(
    view: SelectableTextView,
    model: RequiredFormFieldUiModel,
) {
    view.endIconVisibility = model.shouldShowError.not()
    view.endIconDrawableRes = R.drawable.ic_chevron_down_24
    view.errorText = model.errorText
    view.hint = model.hint
    view.text = model.userInput
    view.isVisible = model.isVisible
    if (model.requestFocus) {
        // Unlike the edit-text binders, focus is requested at once rather than posted.
        view.binding.textInputEditText.requestFocus()
    }
}

fun bindMaterialTextView(
    view: MaterialTextView,
    model: TextFieldUiModel,
) {
    view.text = model.text
    view.isVisible = model.isVisible
}

fun bindLystEditTextWithFocus(
    text: LystEditText,
    model: RequiredFormFieldUiModel,
) {
    // The end icon shows only when the field is valid.
    text.endIconVisibility = model.isValid
    text.errorText = model.errorText
    text.hint = model.hint
    text.isVisible = model.isVisible

    if (model.requestFocus) {
        text.binding.textInputEditText.post { text.binding.textInputEditText.requestFocus() }
        // Re-posts a focus request on every layout until the input method reports it is accepting
        // text, then removes itself. If that never happens, the listener stays attached.
        text.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // A null context counts as the keyboard not being shown.
                val isKeyboardDisplayed = text.context?.let {
                    (it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).isAcceptingText
                } ?: false
                if (isKeyboardDisplayed) {
                    // Remove listener after keyboard is shown
                    text.viewTreeObserver.removeOnGlobalLayoutListener(this)
                } else {
                    // Request focus if keyboard was not displayed.
                    text.binding.textInputEditText.post { text.binding.textInputEditText.requestFocus() }
                }
            }
        })
    }
}

/**
 * Carries the user's current input into the display model.
 */
fun RequiredFormFieldUiModel.toDisplayModel() =
    RequireValidationField(this.userInput, this.hint, this.shouldShowError)

/**
 * The search field always starts with empty text; only the hint and error flag carry over.
 */
fun AddressSearchUiModel.toSearchFieldModel() =
    RequireValidationField("", this.hint, this.shouldShowError)

/**
 * Only errorText and isValid change; every other field is kept.
 */
fun RequiredFormFieldUiModel.applyValidatedField(validatedField: ValidatedField): RequiredFormFieldUiModel =
    copy(
        errorText = validatedField.errorText,
        isValid = validatedField.isValid,
    )

fun AddressSearchUiModel.applySearchField(searchField: ValidatedField): AddressSearchUiModel =
    copy(
        isValid = searchField.isValid,
        errorText = searchField.errorText
    )
