/*
 * A data class exception holding only an optional message.
 */
package com.dalterel.platform.device

data class DeviceIdCacheFileException(override val message: String?) : Exception(message)
