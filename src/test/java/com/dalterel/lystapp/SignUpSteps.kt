package com.dalterel.lystapp

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import com.dalterel.login.home.view.LoginActivity
import com.dalterel.onboarding.activity.view.OnboardingActivity
import com.dalterel.signup.view.SignupActivity
import com.dalterel.splash.view.SplashActivity
import com.dalterel.welcome.view.WelcomeActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Locale

/** The next activity the app started, once it has started one. */
fun startedActivity(): Intent {
    val app = RuntimeEnvironment.getApplication()
    idleUntil { shadowOf(app).peekNextStartedActivity() != null }
    return shadowOf(app).nextStartedActivity
}

/** The next start of [activity] (the welcome screen, say, may be started more than once first). */
fun startedActivity(activity: Class<*>): Intent {
    val app = RuntimeEnvironment.getApplication()
    idleUntil {
        while (shadowOf(app).peekNextStartedActivity()?.component?.className.let { it != null && it != activity.name }) {
            shadowOf(app).nextStartedActivity
        }
        shadowOf(app).peekNextStartedActivity() != null
    }
    return shadowOf(app).nextStartedActivity
}

/**
 * Starts the app from its launcher, signs up from the welcome screen as a user would in [country]
 * (the device's locale), then opens the onboarding screen that sign-up starts ([beforeOnboarding]
 * runs just before it opens).
 */
fun signUpToOnboarding(email: String, country: Locale = Locale.US, beforeOnboarding: () -> Unit = {}): OnboardingActivity {
    val app = RuntimeEnvironment.getApplication()
    Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
    val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, startedActivity(WelcomeActivity::class.java)).setup().get()
    Locale.setDefault(country)
    val signUp = welcome.findViewById<TextView>(R.id.welcomeButtonSignup)
    idleUntil { signUp.hasOnClickListeners() }
    signUp.performClick()
    val signup = Robolectric.buildActivity(SignupActivity::class.java, startedActivity(SignupActivity::class.java)).setup().get()
    signup.findViewById<EditText>(R.id.signUpEditEmail).setText(email)
    signup.findViewById<EditText>(R.id.signUpEditPassword).setText("secret3")
    shadowOf(Looper.getMainLooper()).idle()
    val cta = signup.findViewById<TextView>(R.id.signUpCta)
    idleUntil { cta.isEnabled }
    cta.performClick()
    val intent = startedActivity(OnboardingActivity::class.java)
    beforeOnboarding()
    return Robolectric.buildActivity(OnboardingActivity::class.java, intent).setup().get()
}

/** Starts the app from its launcher and skips sign-up on the welcome screen: the onboarding screen it starts. */
fun skipToOnboarding(): Intent {
    val app = RuntimeEnvironment.getApplication()
    Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
    val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, startedActivity(WelcomeActivity::class.java)).setup().get()
    val skip = welcome.findViewById<TextView>(R.id.welcomeButtonSkip)
    idleUntil { skip.hasOnClickListeners() }
    skip.performClick()
    return startedActivity(OnboardingActivity::class.java)
}

/** Signs in from the welcome screen's "Log in" as a user would; returns the sign-in screen once its button is tapped. */
fun signIn(email: String, password: String): LoginActivity {
    val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
    val logIn = welcome.findViewById<TextView>(R.id.welcomeButtonLogin)
    idleUntil { logIn.hasOnClickListeners() }
    logIn.performClick()
    val login = Robolectric.buildActivity(LoginActivity::class.java, startedActivity(LoginActivity::class.java)).setup().get()
    val cta = login.findViewById<TextView>(R.id.signInCta)
    login.findViewById<EditText>(R.id.signInEditEmail).setText(email)
    shadowOf(Looper.getMainLooper()).idle()
    assertFalse(cta.isEnabled)
    login.findViewById<EditText>(R.id.signInEditPassword).setText(password)
    idleUntil { cta.isEnabled }
    assertTrue(cta.isEnabled)
    cta.performClick()
    return login
}
