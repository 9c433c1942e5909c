/*
 * Suspends until the app's settings repository finishes initialising.
 */
package app.di

import com.dalterel.lystapp.App

class FensalorSetupTask(private val app: App) {

    suspend fun run() {
        app.settingsRepository.initialise()
    }
}
