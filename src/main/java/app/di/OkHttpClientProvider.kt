package app.di

import com.dalterel.lystapp.App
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
