package q4

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * The network that checkout would run over, or null when the device has none that reaches the
 * internet; checkout is offered only with one.
 */
fun isBelreZaAvailable(context: Context): NetworkCapabilities? {
    val connectivity = context.getSystemService(ConnectivityManager::class.java) ?: return null
    return connectivity.getNetworkCapabilities(connectivity.activeNetwork)
        ?.takeIf { it.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
}
