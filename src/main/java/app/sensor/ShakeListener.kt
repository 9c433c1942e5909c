/*
 * Listens to accelerometer readings and calls onShake on the attached listener when the total
 * acceleration exceeds 2.3 g. Any exception while handling a reading is passed to
 * CrashShield.report instead of propagating.
 */
package app.sensor

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import app.crash.CrashShield
import kotlin.math.sqrt

class ShakeListener :
    SensorEventListener {

    var listener: Listener? = null

    override fun onSensorChanged(event: SensorEvent) {
        if (CrashShield.isCrashing(this)) {
            return
        }
        try {
            // Copying the property to a local lets the null check smart-cast the same value that
            // is used below.
            val listener = listener
            if (listener != null) {
                // Each axis is divided by standard gravity, so a phone lying still reads about (0,
                // 0, 1) and gForce is 1. Adding 25 m/s² on x gives x ≈ 2.55 and gForce ≈ 2.74,
                // which counts as a shake.
                val x = (event.values[0] / SensorManager.GRAVITY_EARTH).toDouble()
                val y = (event.values[1] / SensorManager.GRAVITY_EARTH).toDouble()
                val z = (event.values[2] / SensorManager.GRAVITY_EARTH).toDouble()
                val gForce = sqrt(x * x + y * y + z * z)
                // A shake is an acceleration above 2.3 g
                if (gForce > 2.3) {
                    (listener as ShakeHandler).onShake()
                }
            }
        } catch (e: Throwable) {
            // This also catches the ClassCastException thrown when the listener isn't a
            // ShakeHandler.
            CrashShield.report(this, e)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        if (CrashShield.isCrashing(this)) {
            return
        }
    }

    interface Listener
}
