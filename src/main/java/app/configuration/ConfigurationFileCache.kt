/*
 * Persists feature flags as Gson JSON in one file under the app cache directory and reads them
 * back. Every failure is logged and then the file is deleted, so a corrupt or unwritable cache
 * never throws to callers, and a failed load returns a configuration with an empty flag list. A
 * missing or blank file also loads as that empty configuration.
 */
package app.configuration

import android.content.Context
import app.logging.LogRegistry
import com.google.gson.Gson
import com.dalterel.fensalor.data.ConfigurationCacheFileException
import java.io.File

/**
 * Reads and stores the configuration to a file cache. If when reading an exception occurs, the cache
 * will be purged and empty configuration data will be returned as to not throw an exception
 */
class ConfigurationFileCache(context: Context, private val gson: Gson) : ConfigurationCache {

    private val file: File

    init {
        // Only the directory is kept; each call rebuilds the file path under it.
        file = context.cacheDir
    }

    override fun saveConfiguration(configuration: ConfigurationJson) {
        try {
            val cacheFile = File(file, CACHE_FILE_NAME)
            if (!cacheFile.exists()) {
                cacheFile.createNewFile()
            }

            val json = gson.toJson(configuration)
            // writeText replaces the whole contents, so each save overwrites the previous
            // configuration.
            cacheFile.writeText(json)
        } catch (exception: Exception) {
            LogRegistry.error(
                tag = "ConfigurationFileCache",
                exception = ConfigurationCacheFileException(exception.message),
            )
            // Deleting after a failed write stops a partly written file from being parsed on the
            // next load.
            deleteCache()
        }
    }

    override fun loadConfiguration(): ConfigurationJson {
        try {
            val cacheFile = File(file, CACHE_FILE_NAME)
            if (!cacheFile.exists()) {
                return ConfigurationJson(listOf())
            }

            val json = cacheFile.readText()
            // Checked before parsing because Gson returns null for empty input, and this method's
            // return type is non-null.
            if (json.isBlank()) {
                return ConfigurationJson(listOf())
            }

            return gson.fromJson(json, ConfigurationJson::class.java)
        } catch (exception: Exception) {
            LogRegistry.error(
                tag = "ConfigurationFileCache",
                exception = ConfigurationCacheFileException(exception.message),
            )
            deleteCache()

            return ConfigurationJson(listOf())
        }
    }

    fun deleteCache() {
        try {
            val cacheFile = File(file, CACHE_FILE_NAME)
            if (cacheFile.exists()) cacheFile.delete()
        } catch (exception: Exception) {
            LogRegistry.error(
                tag = "ConfigurationFileCache",
                exception = ConfigurationCacheFileException(exception.message),
            )
        }
    }

    private companion object {
        const val CACHE_FILE_NAME = "fensalor_configuration.json"
    }
}
