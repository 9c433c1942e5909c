/*
 * Registers log trees in LogRegistry at app startup, each added only when its build flag is set.
 */
package com.dalterel.logging

import android.content.Context
import androidx.startup.Initializer
import crashlogging.CrashlyticsLogger
import app.logging.BooleanConstants
import app.logging.LogRegistry
import app.logging2.AndroidLogTree
import app.logging2.ForwardingLogTree

class LoggerInitializer : Initializer<Unit> {
    /**
     * Empty, so startup runs this initializer without waiting for any other.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = mutableListOf()

    override fun create(context: Context) {
        if (BooleanConstants.LOCAL_LOGGING_ENABLED) {
            LogRegistry.listeners.add(AndroidLogTree())
        }
        if (BooleanConstants.CRASHLYTICS_ENABLED) {
            LogRegistry.listeners.add(ForwardingLogTree(CrashlyticsLogger(g.b_2())))
        }
    }
}
