/*
 * Button container that inflates its layout when constructed and adds the inflated root as a
 * child, throwing if inflation produced null.
 */
package com.dalterel.design.google_pay

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.dalterel.lystapp.R

class BuyWithGooglePayButton : RelativeLayout {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    init {
        // With attachToRoot false, inflate returns the layout's own root instead of this, so it
        // has to be added explicitly.
        val view: View? = LayoutInflater.from(context).inflate(R.layout.buy_with_googlepay_button, this, false)
        addView(view)
        if (view == null) {
            throw NullPointerException("rootView")
        }
        // The inflated layout's root is expected to be a RelativeLayout
        view as RelativeLayout
    }
}
