/*
 * Declares an IOException subtype that carries only a message.
 */
package com.dalterel.feature_webview.view

import java.io.IOException

class WebViewException(
  message: String,
) : IOException(message)
