package app.di

import com.dalterel.lystapp.App
import android.content.Context
import java.io.File
import okhttp3.Cache
import okhttp3.OkHttpClient

// Derives a new client from the app's shared OkHttpClient, with an HTTP cache attached.
class OkHttpClientProvider(private val app: App) : () -> OkHttpClient {
    override fun invoke(): OkHttpClient {
        val base = app.okHttpClient
        // newBuilder shares the base client's pools and dispatcher. Only the returned client gets
        // the cache.
        return base.newBuilder()
            .cache(createHttpCache(app))
            .build()
    }
}

// The HTTP cache for images, in its own folder of the app's cache directory.
fun createHttpCache(context: Context): Cache =
    Cache(File(context.cacheDir, "image_http_cache"), 50L * 1024 * 1024)
