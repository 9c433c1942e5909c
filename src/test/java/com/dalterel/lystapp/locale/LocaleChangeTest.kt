package com.dalterel.lystapp.locale

import android.content.Intent
import app.locale.LocaleChangeReceiver
import app.locale.LocaleManager
import com.dalterel.lystapp.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method
import java.util.Locale

/**
 * Each test a fresh process for the translations SDK: its instance (wu.c_2.a) is made once per process
 * by App.onCreate, and Robolectric keeps statics from one test's app to the next. Otherwise the app
 * starts as AppHostRunner starts it (the manifest's content providers first).
 */
class FreshProcessRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        sandbox.robolectricClassLoader.loadClass("wu.c_2").getField("a").set(null, null)
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}

/** The translations SDK's locale change receiver, registered as the app starts. */
@RunWith(FreshProcessRunner::class)
class LocaleChangeTest {
    @Test
    fun aLocaleChangeReloadsTheTranslations() {
        val app = RuntimeEnvironment.getApplication()
        val receivers = shadowOf(app).registeredReceivers.filter { it.broadcastReceiver is LocaleChangeReceiver }
        assertEquals(listOf(Intent.ACTION_LOCALE_CHANGED), receivers.single().intentFilter.actionsIterator().asSequence().toList())
        val helper = LocaleManager.localeHelper
        helper.executor.submit { helper.data = null }.get()
        wu.c_2.c["welcome_log_in"] = "Anmelden"

        val deviceLocale = Locale.getDefault()
        try {
            Locale.setDefault(Locale.GERMANY)
            app.sendBroadcast(Intent(Intent.ACTION_LOCALE_CHANGED))
            idleUntil { helper.data != null }
            assertNotNull(helper.data)
            assertEquals("Anmelden", helper.data!!.strings["welcome_log_in"])
            val first = helper.data
            app.sendBroadcast(Intent(Intent.ACTION_LOCALE_CHANGED))
            idleUntil { helper.data !== first }
            assertNotSame(first, helper.data)
        } finally {
            Locale.setDefault(deviceLocale)
            wu.c_2.c.remove("welcome_log_in")
        }
    }
}
