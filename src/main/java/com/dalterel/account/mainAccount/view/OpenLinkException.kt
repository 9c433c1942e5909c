package com.dalterel.account.mainAccount.view

/**
 * Logged when a link from the account screens can't be opened.
 */
class OpenLinkException(url: String) : Exception("Unable to open link for $url")
