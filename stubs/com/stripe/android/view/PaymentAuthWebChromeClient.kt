// Stand-in for the part of Stripe's authentication web view client that the app's dialog listener
// calls: the positive button of a page's confirm() dialog accepts it.
package com.stripe.android.view

import android.content.DialogInterface
import android.webkit.JsResult

object PaymentAuthWebChromeClient {
    @JvmStatic
    fun b(result: JsResult, dialog: DialogInterface, which: Int) = result.confirm()
}
