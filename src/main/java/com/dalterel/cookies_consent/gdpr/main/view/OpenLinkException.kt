/*
 * Exception whose message names the URL of a link that could not be opened.
 */
package com.dalterel.cookies_consent.gdpr.main.view

class OpenLinkException(url: String) : Exception("Unable to open link for $url")
