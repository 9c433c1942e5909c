/*
 * Exception whose message names the URL that could not be opened.
 */
package com.dalterel.notifications.view

class OpenLinkException(url: String) : Exception("Unable to open link for $url")
