package app.network;

import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import kotlin.Lazy;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

// Creates calls through a lazily built factory; calls on an OkHttpClient go through New Relic.
public final class LazyCallFactory implements Call.Factory {
    /**
     * Holds the factory unbuilt; it is created on the first newCall, not when this object is
     * constructed.
     */
    public final Lazy lazyFactory;

    public LazyCallFactory(Lazy lazyFactory) {
        this.lazyFactory = lazyFactory;
    }

    @Override
    public final Call newCall(Request request) {
        Lazy lazy = this.lazyFactory;
        Call.Factory factory = (Call.Factory) lazy.getValue();
        // Only OkHttpClient calls are routed through New Relic; any other factory builds the call
        // itself.
        return !(factory instanceof OkHttpClient) ? factory.newCall(request) : OkHttp3Instrumentation.newCall((OkHttpClient) factory, request);
    }
}
