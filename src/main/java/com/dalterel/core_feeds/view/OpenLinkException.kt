/*
 * Exception whose message names the URL of a link that could not be opened.
 */
package com.dalterel.core_feeds.view

class OpenLinkException(url: String) : Exception("Unable to open link for $url")
