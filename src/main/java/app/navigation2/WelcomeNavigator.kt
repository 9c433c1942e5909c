/*
 * Declares injectWelcome for a WelcomeActivity, with the same signature WelcomeInjector has.
 */
package app.navigation2

import com.dalterel.welcome.view.WelcomeActivity

interface WelcomeNavigator {
    fun injectWelcome(welcomeActivity: WelcomeActivity)
}
