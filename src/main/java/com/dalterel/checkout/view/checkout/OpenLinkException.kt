/*
 * Exception whose message names the URL that could not be opened.
 */
package com.dalterel.checkout.view.checkout

class OpenLinkException(url: String) : Exception("Unable to open link for $url")
