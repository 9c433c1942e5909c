/*
 * An exception whose message carries the URL that could not be opened.
 */
package com.dalterel.signup.view

class OpenLinkException(url: String) : Exception("Unable to open link for $url")
