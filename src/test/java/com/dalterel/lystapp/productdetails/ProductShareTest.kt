package com.dalterel.lystapp.productdetails

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import android.net.Uri
import androidx.appcompat.widget.Toolbar
import com.amplitude.api.Amplitude
import com.amplitude.api.AmplitudeClient
import com.dalterel.lystapp.AppHostRunner
import com.dalterel.lystapp.R
import com.dalterel.lystapp.idleUntil
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import shopserver.ShopServer
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI

/**
 * Share on product details: the home toolbar's share action opens the share sheet with the
 * product's link (Branch's short link, made by Branch's stand-in on this machine), and the app the
 * user picks there is recorded.
 */
@RunWith(AppHostRunner::class)
class ProductShareTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: ShopServer
    private val outside = java.util.Collections.synchronizedList(mutableListOf<String>())
    private val system = ProxySelector.getDefault()

    @Before
    fun setUp() {
        server = ShopServer().start(URI(app.getString(R.string.api_base_url)).port)
        ProductDetailsScreen.signIn()
        // Nothing leaves this machine: any other address is noted and goes to a closed port here.
        ProxySelector.setDefault(object : ProxySelector() {
            override fun select(uri: URI): List<Proxy> =
                if (uri.host == "127.0.0.1") listOf(Proxy.NO_PROXY)
                else listOf(Proxy(Proxy.Type.HTTP, InetSocketAddress("127.0.0.1", 9))).also { outside += uri.toString() }
            override fun connectFailed(uri: URI, sa: SocketAddress, ioe: IOException) = Unit
        })
        // the system's share sheet on the device
        val chooser = ComponentName("android", "com.android.internal.app.ChooserActivity")
        shadowOf(app.packageManager).addActivityIfNotPresent(chooser)
        shadowOf(app.packageManager).addIntentFilterForActivity(chooser,
            IntentFilter(Intent.ACTION_CHOOSER).apply { addCategory(Intent.CATEGORY_DEFAULT) })
    }

    @After
    fun tearDown() {
        ProxySelector.setDefault(system)
        server.stop()
    }

    /** The events the app's Amplitude tracker has stored to send. */
    @Suppress("UNCHECKED_CAST")
    private fun trackedEvents(): List<JSONObject> {
        val db = AmplitudeClient::class.java.getDeclaredField("dbHelper").apply { isAccessible = true }.get(Amplitude.getInstance())
        return db.javaClass.getDeclaredMethod("getEvents", Long::class.java, Long::class.java)
            .apply { isAccessible = true }.invoke(db, -1L, -1L) as List<JSONObject>
    }

    /** Share tapped on the product [slug]'s details: the share sheet the app starts. */
    private fun share(slug: String): Intent {
        val (_, fragment) = ProductDetailsScreen.open(server, slug)
        val toolbar = fragment.requireActivity().findViewById<Toolbar>(R.id.toolbar)
        idleUntil { toolbar.menu.findItem(R.id.menu_extra_action)?.isVisible == true && fragment.viewModel.state.value.productShareUiSection != null }
        assertEquals(app.getString(R.string.share_product), toolbar.menu.findItem(R.id.menu_extra_action).title.toString())
        toolbar.menu.performIdentifierAction(R.id.menu_extra_action, 0)
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity
    }

    /** The shared text: Branch's short link, and the data that Branch's stand-in keeps for it. */
    private fun link(chooser: Intent): Pair<String, JSONObject> {
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val link = send.getStringExtra(Intent.EXTRA_TEXT)!!
        val kept = server.data.getAsJsonObject("branch_links").entrySet().single { it.value.asJsonObject["url"].asString == link }
        return link to JSONObject(kept.value.asJsonObject["data"].toString())
    }

    @Test
    fun shareOpensTheShareSheetWithTheProductsLinkAndRecordsTheAppPicked() {
        // the app has the network permission (granted at install on a device)
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET)
        val chooser = share("ganni-floral-midi-dress")
        // Branch's link leads to the product's page (with the user's hashed id)
        val (link, data) = link(chooser)
        val page = Uri.parse(data.getString("\$deeplink_path"))
        assertEquals("https://www.shop.example/p/ganni-floral-midi-dress/", page.buildUpon().clearQuery().build().toString())
        assertEquals(64, page.getQueryParameter("\$lystCustomerID")!!.length)
        assertEquals("Floral midi dress", data.getString("\$og_title"))

        // the user picks an app: the system answers with the app chosen
        val picked = chooser.getParcelableExtra<IntentSender>(Intent.EXTRA_CHOOSER_RESULT_INTENT_SENDER)!!
        picked.sendIntent(app, 0, Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName("com.example.messages", "com.example.messages.Send")), null, null)
        fun shared() = trackedEvents().map { it.getJSONObject("event_properties") }
            .firstOrNull { it.optString("activity_type") == "com.example.messages" }
        idleUntil { shared() != null }
        assertEquals("1002", shared()!!.getString("product_identifier"))

        // another product gets a link of its own
        val (other, otherData) = link(share("arket-relaxed-jeans"))
        assertNotEquals(link, other)
        assertEquals("https://www.shop.example/p/arket-relaxed-jeans/", Uri.parse(otherData.getString("\$deeplink_path")).buildUpon().clearQuery().build().toString())
        // Branch's requests stay on this machine (Amplitude's own upload of its stored events, sent to
        // a closed port here, is not the share's)
        assertEquals(emptyList<String>(), outside.filter { "branch" in it })
    }

    @Test
    fun withNoLinkFromBranchTheScreenSaysItCouldNotShare() {
        // tracking on, and no network for Branch (no network permission): Branch makes no link
        val (_, fragment) = ProductDetailsScreen.open(server, "arket-relaxed-jeans")
        val toolbar = fragment.requireActivity().findViewById<Toolbar>(R.id.toolbar)
        idleUntil { toolbar.menu.findItem(R.id.menu_extra_action)?.isVisible == true && fragment.viewModel.state.value.productShareUiSection != null }
        toolbar.menu.performIdentifierAction(R.id.menu_extra_action, 0)
        val decor = fragment.requireActivity().window.decorView
        idleUntil { app.getString(R.string.error_share_url) in ProductDetailsScreen.texts(decor) }
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }
}
