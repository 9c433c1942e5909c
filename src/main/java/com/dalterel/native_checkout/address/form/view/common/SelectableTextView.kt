package com.dalterel.native_checkout.address.form.view.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.dalterel.lystapp.R

/**
 * A form field that is tapped rather than typed in (the address search, the US state): a hint, the
 * chosen text, an end icon and an error, in the same outlined field as LystEditText. Taps go to
 * this view's own click listener.
 */
class SelectableTextView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    class Binding(val textInputLayout: TextInputLayout, val textInputEditText: TextInputEditText)

    val binding: Binding

    init {
        LayoutInflater.from(context).inflate(R.layout.lyst_edit_text, this)
        binding = Binding(findViewById(R.id.textInputLayout), findViewById(R.id.textInputEditText))
        binding.textInputEditText.apply {
            isFocusable = false
            isClickable = false
            isLongClickable = false
            isCursorVisible = false
        }
        isClickable = true
    }

    var endIconDrawableRes: Int = 0
        set(value) {
            field = value
            if (value != 0) binding.textInputLayout.setEndIconDrawable(value)
        }

    var endIconVisibility: Boolean
        get() = binding.textInputLayout.endIconMode == TextInputLayout.END_ICON_CUSTOM
        set(value) {
            binding.textInputLayout.endIconMode = if (value) TextInputLayout.END_ICON_CUSTOM else TextInputLayout.END_ICON_NONE
            if (value && endIconDrawableRes != 0) binding.textInputLayout.setEndIconDrawable(endIconDrawableRes)
        }

    var hint: CharSequence?
        get() = binding.textInputLayout.hint
        set(value) {
            binding.textInputLayout.hint = value
        }

    var text: CharSequence?
        get() = binding.textInputEditText.text
        set(value) {
            binding.textInputEditText.setText(value)
        }

    var errorText: CharSequence?
        get() = binding.textInputLayout.error
        set(value) {
            binding.textInputLayout.error = value
        }
}
