package com.dalterel.lystapp

import android.os.Looper
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method
import java.time.Duration
import java.util.concurrent.ExecutorService

/**
 * Robolectric, the app's host here, starting the app as Android does: the content providers that
 * the manifest declares are created before Application.onCreate (Robolectric leaves them out by
 * default). facebook-core's FacebookInitProvider starts the Facebook SDK that way.
 */
class AppHostRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }

    /**
     * Ends the finished test's network: its app's background work would go on calling the next
     * test's server (same port), be refused its old tokens, and sign that old app out, which starts
     * the welcome screen among the next test's started activities. The app is the sandbox's, so it
     * is reached through the sandbox's class loader.
     */
    override fun afterTest(method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = bootstrappedMethod.declaringClass.classLoader.loadClass("org.robolectric.RuntimeEnvironment")
        val app = environment.getMethod("getApplication").invoke(null)
        val client = runCatching { app.javaClass.getMethod("getOkHttpClient").invoke(app) }.getOrNull()
        if (client != null) {
            val dispatcher = client.javaClass.getMethod("dispatcher").invoke(client)
            dispatcher.javaClass.getMethod("cancelAll").invoke(dispatcher)
            (dispatcher.javaClass.getMethod("executorService").invoke(dispatcher) as ExecutorService).shutdownNow()
        }
        super.afterTest(method, bootstrappedMethod)
    }
}

/** Lets the main thread take the app's background work (real threads) until [done] or 60 s pass (a loaded machine is slow). */
fun idleUntil(done: () -> Boolean) {
    val until = System.currentTimeMillis() + 60_000
    while (!done() && System.currentTimeMillis() < until) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }
}
