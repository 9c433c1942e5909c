/*
 * An exception whose nullable message is both a data class property and the base message.
 */
package com.dalterel.fensalor.data

data class ConfigurationCacheFileException(
    override val message: String?,
) : Exception(message)
