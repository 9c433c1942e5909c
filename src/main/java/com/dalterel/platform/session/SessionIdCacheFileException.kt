/*
 * A data class exception whose sole property is its nullable message.
 */
package com.dalterel.platform.session

data class SessionIdCacheFileException(override val message: String?) : Exception(message)
