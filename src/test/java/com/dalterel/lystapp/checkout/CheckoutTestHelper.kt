package com.dalterel.lystapp.checkout

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.dalterel.native_checkout.activity.BelreZaActivity
import com.dalterel.lystapp.App
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import shopserver.ShopServer
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL

/** The checkout tests' shared steps: an order as product details' buy button starts it, and screen lookups. */
object CheckoutTestHelper {

    /** What product details does for a native-checkout buy option: the server's checkout order, then the activity. */
    fun startCheckout(server: ShopServer, buyOptionId: String, size: String, email: String = "ann@example.com", password: String = "secret1",
                      before: (String) -> Unit = {}): BelreZaActivity {
        // signed in earlier: the app's own repository keeps the token
        runBlocking { (RuntimeEnvironment.getApplication() as App).authRepository.login(email, password) }
        val base = RuntimeEnvironment.getApplication().getString(com.dalterel.lystapp.R.string.api_base_url)
        val connection = URL(URI(base).resolve("/rest_api/checkout/now/").toString()).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use {
            it.write("""{"buy_option_id":"$buyOptionId","raw_size":"$size","purchase_intent_session_id":"s-1","payment_type":null}""".toByteArray())
        }
        val id = Regex("\"checkout_order_id\":\"([^\"]+)\"").find(connection.inputStream.reader().readText())!!.groupValues[1]
        before(id)
        return openCheckout(id)
    }

    /** The checkout activity as product details starts it, for the order [id]. */
    fun openCheckout(id: String): BelreZaActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), BelreZaActivity::class.java).putExtra("checkoutOrderId", id)
        return Robolectric.buildActivity(BelreZaActivity::class.java, intent).setup().get()
    }

    fun currentFragment(activity: FragmentActivity): Fragment? =
        (activity.supportFragmentManager.findFragmentById(com.dalterel.lystapp.R.id.belreZaFragmentContainer) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /** Every text shown under [view], in order. */
    fun texts(view: View?): List<String> = when (view) {
        null -> emptyList()
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
