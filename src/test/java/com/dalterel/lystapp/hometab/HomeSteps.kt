package com.dalterel.lystapp.hometab

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.dalterel.home.view.HomeActivity
import app.di.AppComponent
import com.dalterel.design.feeds.ProductCardView
import com.dalterel.lystapp.App
import com.dalterel.lystapp.R
import com.dalterel.lystapp.idleUntil
import com.dalterel.splash.view.SplashActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import shopserver.ShopServer

/**
 * Signs Ann in, starts the launcher as Android does and opens the home screen it leads to. She has
 * answered the cookie banner already: with no answer, home's start-up sends a GB user to the Saved tab.
 */
fun openHomeSignedIn(app: Application): NavHostFragment {
    ((app as App).generatedComponent() as AppComponent).sharedPreferences.get().setGdprCookieConsentVersion(1)
    runBlocking { (app as App).authRepository.login("ann@example.com", "secret1") }
    val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    Robolectric.buildActivity(SplashActivity::class.java, launcher).setup()
    idleUntil { shadowOf(app).peekNextStartedActivity() != null }
    val next = shadowOf(app).nextStartedActivity
    assertEquals(HomeActivity::class.java.name, next.component!!.className)
    val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
    return home.supportFragmentManager.findFragmentById(R.id.homeFragmentContainer) as NavHostFragment
}

/**
 * Taps the heart of the card [card] finds, showing product [slug] on screen [root]: the product is
 * saved at the server, the card shows it saved and a bar offers to save it to a list; a second tap
 * removes it. Ann's wishlist starts without it.
 */
fun saveThenUnsave(server: ShopServer, slug: String, root: () -> View?, card: () -> ProductCardView?) {
    val wishlist = { server.users().first { it["id"].asLong == 101L }.getAsJsonArray("wishlist")?.map { it.asString }.orEmpty() }
    card()!!.findViewById<View>(R.id.pinView).performClick()
    idleUntil { slug in wishlist() }
    idleUntil { root()?.rootView?.let(::shownTexts).orEmpty().contains("Save to a list") }
    assertTrue(card()!!.pinnedState)
    card()!!.findViewById<View>(R.id.pinView).performClick()
    idleUntil { slug !in wishlist() && card()?.pinnedState == false }
}

/** The fragment the home screen's navigation shows now. */
val NavHostFragment.shown: Fragment? get() = childFragmentManager.primaryNavigationFragment

/** The texts of the shown text views under [view]. */
fun shownTexts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    else -> emptyList()
}


/** The views of type [T] under [view], in layout order. */
inline fun <reified T : View> viewsOf(view: View): List<T> = allViews(view).filterIsInstance<T>()

fun allViews(view: View): List<View> =
    listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())
