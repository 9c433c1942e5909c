package com.dalterel.lystapp.productdetails

import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.di.AppComponent
import com.dalterel.design.feeds.ProductCardView
import com.dalterel.garrebex.master.view.GarreBexFragment
import com.dalterel.home.view.HomeActivity
import com.dalterel.lystapp.App
import com.dalterel.lystapp.R
import com.dalterel.lystapp.SavedTabScreen
import com.dalterel.lystapp.idleUntil
import com.dalterel.product_details.productDetails.view.ProductDetailsFragment
import com.dalterel.splash.view.SplashActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import shopserver.ShopServer

/**
 * The product details screen as a signed-in user reaches it: the app started from its launcher,
 * home, the Saved tab's wishlist, the product tapped there.
 */
object ProductDetailsScreen {
    private val app get() = RuntimeEnvironment.getApplication() as App
    private const val EMAIL = "ann@example.com"

    fun signIn() {
        runBlocking { app.authRepository.login(EMAIL, "secret1") }
    }

    /** The signed-in user's saved product slugs on the server. */
    fun saved(server: ShopServer): List<String> =
        server.users().first { it["email"].asString == EMAIL }.getAsJsonArray("wishlist")?.map { it.asString }.orEmpty()

    fun texts(view: View?): List<String> = SavedTabScreen.texts(view)

    /**
     * The product [slug] (saved earlier: it is put in the user's wishlist on the server) opened
     * from the Saved tab of the home screen that the launcher leads to. The user has answered the
     * cookie banner (see SavedTabScreen.signIn). The home screen's navController and the product
     * details fragment.
     */
    fun open(server: ShopServer, slug: String): Pair<NavController, ProductDetailsFragment> {
        server.users().first { it["email"].asString == EMAIL }.add("wishlist", com.google.gson.JsonArray().apply { add(slug) })
        (app.generatedComponent() as AppComponent).sharedPreferences.get().setGdprCookieConsentVersion(1)
        val name = server.data.getAsJsonArray("products").map { it.asJsonObject }.first { it["slug"].asString == slug }["name"].asString

        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup()
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val next = shadowOf(app).nextStartedActivity
        // Android ends the finished splash (and its Branch callback's routing with it)
        splash.pause().stop().destroy()
        while (shadowOf(app).nextStartedActivity != null) Unit
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        idleUntil { SavedTabScreen.shown(home) != null }
        home.findViewById<BottomNavigationView>(R.id.homeBottomBar).selectedItemId = R.id.garrebex
        idleUntil { SavedTabScreen.shown(home) is GarreBexFragment }

        var card: ProductCardView? = null
        idleUntil {
            card = SavedTabScreen.itemShowing(SavedTabScreen.recycler(home, R.id.wishListRecycler), name)?.let { find(it) }
            card != null
        }
        card!!.performClick()
        var fragment: ProductDetailsFragment? = null
        idleUntil {
            fragment = SavedTabScreen.shown(home) as? ProductDetailsFragment
            fragment?.view != null
        }
        val host = home.supportFragmentManager.findFragmentById(R.id.homeFragmentContainer) as NavHostFragment
        return host.navController to fragment!!
    }

    private fun find(view: View): ProductCardView? = when (view) {
        is ProductCardView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
}
