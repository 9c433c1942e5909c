package com.dalterel.account.accountSingleItemView

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.dalterel.lystapp.R

/**
 * One row of the account screen: its title (the itemTitle attribute) and, at the end, the value
 * that setItemValue puts there (the chosen gender or country); rows without a value show none.
 */
class AccountSingleLineItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val title = TextView(context)
    private val value = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        isClickable = true
        isFocusable = true
        val padding = resources.getDimensionPixelSize(R.dimen.account_item_padding)
        setPadding(padding, padding, padding, padding)
        context.obtainStyledAttributes(attrs, R.styleable.AccountSingleLineItemView).apply {
            title.text = getString(R.styleable.AccountSingleLineItemView_itemTitle)
            recycle()
        }
        addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(value, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    val itemTitle: CharSequence get() = title.text

    val itemValue: CharSequence get() = value.text

    fun setItemValue(text: String?) {
        value.text = text
    }
}
