/*
 * Full-screen overlay that inflates its layout into itself when constructed, then, outside the
 * layout editor, dims its background and becomes clickable and focusable.
 */
package com.dalterel.design.full_screen_loading

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.dalterel.lystapp.R

class FullScreenLoadingView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_full_screen_loading, this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        if (isInEditMode) {
            return
        }

        setBackgroundColor(ContextCompat.getColor(context, R.color.black_dim))
        // Being clickable and focusable lets the overlay take touches and focus instead of letting
        // them reach views beneath it.
        isClickable = true
        isFocusable = true
    }
}
