/*
 * Holds the UTF-8 JSON media type used for data lake request bodies.
 */
package app.datalake

import okhttp3.MediaType.Companion.toMediaType

object DataLakeConstants {
    internal val jsonMediaType = "application/json; charset=utf-8".toMediaType()
}
