// Stand-in for Stripe's card entry view (CardMultilineWidget): three fields, card number, expiry
// (MM/YY) and CVC. After each edit it tells its CardValidCallback whether the card is complete,
// and cardParams gives the card details only while they are.
package com.stripe.android.view

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import com.stripe.android.model.CardParams
import java.util.Calendar

class CardMultilineWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    val cardNumberEditText = field(context, "Card number", 19)
    val expiryDateEditText = field(context, "MM/YY", 5)
    val cvcEditText = field(context, "CVC", 4)

    private var cardValidCallback: CardValidCallback? = null

    /**
     * Only three fields are built here; Stripe's widget also shows a postal code field unless it
     * is told not to.
     */
    init {
        orientation = VERTICAL
        listOf(cardNumberEditText, expiryDateEditText, cvcEditText).forEach { editText ->
            addView(editText)
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) = notifyCallback()
            })
        }
    }

    /** The card details, or null while any field is incomplete or invalid. */
    val cardParams: CardParams?
        get() {
            if (invalidFields().isNotEmpty()) return null
            val (month, year) = expiry() ?: return null
            return CardParams(digits(cardNumberEditText), month, year, digits(cvcEditText))
        }

    fun setCvcIcon(iconRes: Int?) {
        cvcEditText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, iconRes ?: 0, 0)
    }

    fun setCardValidCallback(callback: CardValidCallback?) {
        cardValidCallback = callback
        notifyCallback()
    }

    private fun notifyCallback() {
        val invalid = invalidFields()
        cardValidCallback?.onInputChanged(invalid.isEmpty(), invalid)
    }

    private fun invalidFields(): Set<CardValidCallback.Fields> {
        val invalid = mutableSetOf<CardValidCallback.Fields>()
        if (!isValidNumber(digits(cardNumberEditText))) invalid += CardValidCallback.Fields.Number
        if (expiry() == null) invalid += CardValidCallback.Fields.Expiry
        // Any 3 or 4 digits pass here whatever the brand, unlike Stripe's widget, which takes the
        // CVC length from the card's brand.
        if (digits(cvcEditText).length !in 3..4) invalid += CardValidCallback.Fields.Cvc
        return invalid
    }

    /** Month and four-digit year from "MM/YY", or null if it is malformed or in the past. */
    private fun expiry(): Pair<Int, Int>? {
        val text = digits(expiryDateEditText)
        if (text.length != 4) return null
        val month = text.substring(0, 2).toInt()
        val year = 2000 + text.substring(2).toInt()
        if (month !in 1..12) return null
        val now = Calendar.getInstance()
        val thisYear = now.get(Calendar.YEAR)
        val thisMonth = now.get(Calendar.MONTH) + 1
        if (year < thisYear || (year == thisYear && month < thisMonth)) return null
        return month to year
    }

    private companion object {
        fun field(context: Context, hint: String, maxLength: Int) = EditText(context).apply {
            this.hint = hint
            inputType = InputType.TYPE_CLASS_NUMBER
            filters = arrayOf(android.text.InputFilter.LengthFilter(maxLength + 4))
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        }

        fun digits(editText: EditText): String = editText.text.toString().filter { it.isDigit() }

        /** Length 12 to 19 and the Luhn check digit. */
        fun isValidNumber(number: String): Boolean {
            // One length range serves every brand here, where Stripe's widget checks the number
            // against the lengths its brand allows.
            if (number.length !in 12..19) return false
            var sum = 0
            number.reversed().forEachIndexed { index, c ->
                var d = c - '0'
                if (index % 2 == 1) {
                    d *= 2
                    if (d > 9) d -= 9
                }
                sum += d
            }
            return sum % 10 == 0
        }
    }
}
