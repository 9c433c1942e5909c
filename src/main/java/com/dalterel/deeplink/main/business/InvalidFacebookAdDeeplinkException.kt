/*
 * Exception whose message embeds the unresolved ad value it was given.
 */
package com.dalterel.deeplink.main.business

class InvalidFacebookAdDeeplinkException(ads: String?) : IllegalArgumentException("Unable to resolve facebook deeplink: $ads")
