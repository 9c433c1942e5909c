/*
 * Sets up the Application and injects into a SplashActivity through two separate calls.
 */
package app.navigation2

import android.app.Application
import com.dalterel.splash.view.SplashActivity

interface SplashInitializer {
    fun initApplication(application: Application)
    fun injectSplash(splashActivity: SplashActivity)
}
