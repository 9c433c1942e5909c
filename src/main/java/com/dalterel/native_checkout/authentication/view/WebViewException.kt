/*
 * A plain IOException subtype that carries only a message, so callers can catch it apart from
 * other IO errors.
 */
package com.dalterel.native_checkout.authentication.view

import java.io.IOException

class WebViewException(message: String) : IOException(message)
