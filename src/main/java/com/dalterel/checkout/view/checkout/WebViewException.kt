/*
 * IOException for web view failures, with a non-null message.
 */
package com.dalterel.checkout.view.checkout

import java.io.IOException

class WebViewException(message: String) : IOException(message)
