/*
 * Ties form views to form field UI models in both directions. Listener binders forward typed text,
 * focus changes and next-key presses to callbacks, while state binders copy hint, error text,
 * visibility and end-icon state from a model onto a view and may move focus. Mapping helpers turn
 * models into validation inputs and fold the results back by copy.
 */
package app.form.bind

import android.content.Context
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isVisible
import checkout.shipping.RequireValidationField
import checkout.shipping.ValidatedField
import com.google.android.material.textview.MaterialTextView
import com.dalterel.design.form.LystEditText
import com.dalterel.lystapp.R
import com.dalterel.native_checkout.address.form.view.common.SelectableTextView
import com.google.android.material.textfield.TextInputEditText
import ui.formfield.AddressSearchUiModel
import ui.formfield.OptionalFormFieldUiModel
import ui.formfield.RequiredFormFieldUiModel
import ui.formfield.TextFieldUiModel

fun bindTextInput(
    text: LystEditText,
    onChange: (String) -> Unit,
    onNext: () -> Unit,
) {
    text.addTextChangedCallback { onChange(it.toString()) }
    text.setOnNextClickedListener(nextKey(onNext))
}

fun bindTextInputWithFocus(
    text: LystEditText,
    onChange: (String) -> Unit,
    onFocusChanged: (Boolean) -> Unit,
    onNext: () -> Unit,
) {
    text.bindTextInputWithFocus(onChange, onFocusChanged)
    text.setOnNextClickedListener(nextKey(onNext))
}

/**
 * Adapts a plain lambda to the edit text's next-key callback interface, which the listener setter
 * takes.
 */
private fun nextKey(onNext: () -> Unit) = object : LystEditText.NextKeyCallback {
    override fun onNextKeyClicked() = onNext()
}

/** The address forms' own form: text changes, and no next-key action. */
fun LystEditText.bindTextInput(text: (String) -> Unit) {
    addTextChangedCallback { text(it.toString()) }
}

fun LystEditText.bindTextInputWithFocus(text: (String) -> Unit, focus: (Boolean) -> Unit) {
    addTextChangedCallback { text(it.toString()) }
    // Focus is tracked on the inner edit text, the view the binders below focus; setting it
    // replaces any earlier listener there.
    inputField.setOnFocusChangeListener { _, hasFocus -> focus(hasFocus) }
}

/** The edit text inside a form field. */
private val LystEditText.inputField: TextInputEditText get() = findViewById(R.id.textInputEditText)

fun bindLystEditText(
    text: LystEditText,
    model: OptionalFormFieldUiModel,
) {
    text.errorText = model.errorText
    text.hint = model.hint
    text.isVisible = model.isVisible

    // Only a true flag acts: the focus request is posted to run after the current binding returns,
    // and false never clears focus the field already has.
    if (model.requestFocus) {
        text.inputField.post { text.inputField.requestFocus() }
    }
}

fun bindSelectableTextView(
    view: SelectableTextView,
    model: AddressSearchUiModel,
) {
    // The end icon is hidden while shouldShowError is true and shown otherwise.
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
    // The icon is always the down chevron here, whatever the model holds; the text comes from
    // userInput.
    view.endIconDrawableRes = R.drawable.ic_chevron_down_24
    view.errorText = model.errorText
    view.hint = model.hint
    view.text = model.userInput
    view.isVisible = model.isVisible
    // Unlike the edit text binders, focus is requested at once rather than posted.
    if (model.requestFocus) {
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
    // The end icon follows isValid: shown for a valid value, hidden otherwise.
    text.setEndIconVisibility(model.isValid)
    text.errorText = model.errorText
    text.hint = model.hint
    text.isVisible = model.isVisible

    // The posted request may land before the keyboard opens, so a global layout listener retries:
    // on every layout it requests focus again until the input method reports it is accepting text,
    // then removes itself.
    if (model.requestFocus) {
        text.inputField.post { text.inputField.requestFocus() }
        text.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val isKeyboardDisplayed = text.context?.let {
                    (it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).isAcceptingText
                } ?: false
                if (isKeyboardDisplayed) {
                    // Remove listener after keyboard is shown
                    text.viewTreeObserver.removeOnGlobalLayoutListener(this)
                } else {
                    // Request focus if keyboard was not displayed.
                    text.inputField.post { text.inputField.requestFocus() }
                }
            }
        })
    }
}

/**
 * Copies the typed value, hint and error flag into a RequireValidationField.
 */
fun RequiredFormFieldUiModel.toDisplayModel() =
    RequireValidationField(this.userInput, this.hint, this.shouldShowError)

/**
 * Passes an empty string as the value, ignoring the model's text.
 */
fun AddressSearchUiModel.toSearchFieldModel() =
    RequireValidationField("", this.hint, this.shouldShowError)

/**
 * Replaces only errorText and isValid; every other field, shouldShowError included, keeps its
 * value.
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

// The US form's forms of the binders: the view as receiver.
@JvmName("bindLystEditTextOn")
fun LystEditText.bindLystEditText(model: OptionalFormFieldUiModel) = bindLystEditText(this, model)
/**
 * Each wrapper compiles to the same JVM signature as its view-first target, so the distinct
 * JvmName lets both exist.
 */
@JvmName("bindLystEditTextWithFocusOn")
fun LystEditText.bindLystEditTextWithFocus(model: RequiredFormFieldUiModel) = bindLystEditTextWithFocus(this, model)
@JvmName("bindSelectableTextViewOn")
fun SelectableTextView.bindSelectableTextView(model: AddressSearchUiModel) = bindSelectableTextView(this, model)
@JvmName("bindSelectableTextViewChevronOn")
fun SelectableTextView.bindSelectableTextViewChevron(model: RequiredFormFieldUiModel) = bindSelectableTextViewChevron(this, model)
@JvmName("bindMaterialTextViewOn")
fun MaterialTextView.bindMaterialTextView(model: TextFieldUiModel) = bindMaterialTextView(this, model)
