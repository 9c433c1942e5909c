/*
 * Declares a single injectWelcome call that takes a WelcomeActivity.
 */
package app.navigation2

import com.dalterel.welcome.view.WelcomeActivity

interface WelcomeInjector {
    fun injectWelcome(welcomeActivityView: WelcomeActivity)
}
