package com.dalterel.search

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.prefs.SharedPreferencesStore
import com.dalterel.home.view.HomeActivity
import com.dalterel.lystapp.App
import com.dalterel.lystapp.R
import com.dalterel.lystapp.idleUntil
import com.dalterel.search.landing.view.ValroToFragment
import com.dalterel.splash.view.SplashActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The home screen as a signed-in user reaches it from the app's start, switched to the bottom bar's Browse tab. */
class BrowseTab {
    private val app = RuntimeEnvironment.getApplication()
    val home: HomeActivity
    val host: NavHostFragment

    init {
        runBlocking { (app as App).authRepository.login("ann@example.com", "secret1") }
        // Ann has answered the cookie consent before (GB's version 3), so home opens with no consent step.
        SharedPreferencesStore(app).setGdprCookieConsentVersion(3)
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(SplashActivity::class.java, launcher).setup()
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        host = home.supportFragmentManager.findFragmentById(R.id.homeFragmentContainer) as NavHostFragment
        idleUntil { host.childFragmentManager.primaryNavigationFragment != null }
        home.findViewById<BottomNavigationView>(R.id.homeBottomBar).selectedItemId = R.id.search
        idleUntil { shown() is ValroToFragment && shown()?.view?.isShown == true }
    }

    /** The screen the home screen's navigation shows now. */
    fun shown(): Fragment? = host.childFragmentManager.primaryNavigationFragment

    /** Waits until the home screen shows a [T], and returns it. */
    inline fun <reified T : Fragment> await(): T {
        idleUntil { (shown() as? T)?.view?.isShown == true }
        return shown() as T
    }
}
