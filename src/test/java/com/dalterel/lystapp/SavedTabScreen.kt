package com.dalterel.lystapp

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.di.AppComponent
import com.dalterel.garrebex.master.view.GarreBexFragment
import com.dalterel.home.view.HomeActivity
import com.dalterel.splash.view.SplashActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonArray
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import shopserver.ShopServer

/**
 * The Saved tab as a signed-in user opens it: from the splash to home, then the bottom bar's Saved
 * item. Views are looked up afresh on each call, since the tab's pages may be rebuilt.
 */
object SavedTabScreen {
    private val app get() = RuntimeEnvironment.getApplication() as App

    /**
     * Ann signs in with [saved] in her wishlist. She has answered the cookie banner already: with no
     * answer, home's start-up sends a GB user to the Saved tab once her profile arrives, which can
     * land after the test's own tap and rebuild the tab under it.
     */
    fun signIn(server: ShopServer, vararg saved: String) {
        server.users().first { it["id"].asLong == 101L }.add("wishlist", JsonArray().apply { saved.forEach { add(it) } })
        (app.generatedComponent() as AppComponent).sharedPreferences.get().setGdprCookieConsentVersion(1)
        runBlocking { app.authRepository.login("ann@example.com", "secret1") }
    }

    fun open(): HomeActivity {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(SplashActivity::class.java, launcher).setup()
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idleUntil { shown(home) != null }
        home.findViewById<BottomNavigationView>(R.id.homeBottomBar).selectedItemId = R.id.garrebex
        idleUntil { shown(home) is GarreBexFragment && shown(home)!!.view != null }
        return home
    }

    /** The fragment that home's navigation shows. */
    fun shown(home: HomeActivity): Fragment? =
        (home.supportFragmentManager.findFragmentById(R.id.homeFragmentContainer) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    fun recycler(home: HomeActivity, id: Int): RecyclerView? = shown(home)?.view?.findViewById(id)

    /** The item view of [recycler] that shows [text], if one is laid out. */
    fun itemShowing(recycler: RecyclerView?, text: String): View? =
        recycler?.let { r -> (0 until r.childCount).map { r.getChildAt(it) }.firstOrNull { text in texts(it) } }

    fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
