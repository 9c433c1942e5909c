/*
 * Link-opening failure carrying the url; data-class equality compares url.
 */
package com.dalterel.product_details.productDetails.exceptions

data class OpenLinkException(val url: String) : Exception("Unable to open link for $url")
