package com.dalterel.lystapp.feeds

import android.app.Application
import android.view.View
import app.di.AppComponent
import app.di.BaseApplication
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.feed3.FeedItem
import app.valroto.ValroToAdapter
import androidx.navigation.fragment.NavHostFragment
import com.dalterel.home.view.HomeActivity
import com.dalterel.home_tab.master.view.HomeTabFragment
import com.dalterel.lystapp.App
import com.dalterel.lystapp.R
import com.dalterel.lystapp.idleUntil
import com.dalterel.search.allViews
import com.dalterel.search.viewWithText
import com.dalterel.splash.view.SplashActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Waits until [done] holds, and fails with [what] when it never does. */
fun await(what: String, done: () -> Boolean) {
    idleUntil(done)
    assertTrue(what, done())
}

/**
 * The app started from its launcher by a signed-in user who has answered the cookie consent (else
 * home moves on from its tab by itself): the home screen, on its home tab.
 */
fun startSignedIn(app: Application, email: String = "ann@example.com", password: String = "secret1"): HomeActivity {
    runBlocking { (app as App).authRepository.login(email, password) }
    ((app as BaseApplication).generatedComponent() as AppComponent).sharedPreferences.get().setGdprCookieConsentVersion(1)
    val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    Robolectric.buildActivity(SplashActivity::class.java, launcher).setup()
    await("the splash opens home") { shadowOf(app).peekNextStartedActivity() != null }
    val next = shadowOf(app).nextStartedActivity
    val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
    await("home opens on its tab") { home.shown() is HomeTabFragment }
    return home
}

/** The screen the home screen's navigation shows. */
fun HomeActivity.shown(): Fragment? =
    (supportFragmentManager.findFragmentById(R.id.homeFragmentContainer) as NavHostFragment).childFragmentManager.primaryNavigationFragment

/** Waits for the screen of type [T] to be shown with its view laid out. */
inline fun <reified T : Fragment> HomeActivity.awaitScreen(): T {
    await("${T::class.simpleName} is shown") { (shown() as? T)?.view?.isShown == true }
    return shown() as T
}

/** Taps the shown text [text] under [root] (its clickable view), as a user does. */
fun tapText(root: View, text: String) {
    await("\"$text\" is shown") { viewWithText(root, text) != null }
    var view: View? = viewWithText(root, text)
    while (view != null && !view.isClickable) view = view.parent as? View
    view!!.performClick()
}

/** Taps the item of the search landing's list that [matches], as a user does. */
fun tapLandingItem(landing: Fragment, what: String, matches: (FeedItem) -> Boolean) {
    val list = allViews(landing.requireView()).filterIsInstance<RecyclerView>().first { it.adapter is ValroToAdapter }
    val adapter = list.adapter as ValroToAdapter
    await("$what is listed") { adapter.currentList.any(matches) }
    val position = adapter.currentList.indexOfFirst(matches)
    list.scrollToPosition(position)
    await("$what is shown") { list.findViewHolderForAdapterPosition(position)?.itemView?.isShown == true }
    list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
}

/** The shown views of type [T] under [root]. */
inline fun <reified T : View> shownViews(root: View): List<T> = allViews(root).filterIsInstance<T>().filter { it.isShown }
