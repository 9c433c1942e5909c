package com.dalterel.search

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.navigation.FeedState
import com.dalterel.core_feeds.view.FeedViewModel
import com.dalterel.lystapp.R
import com.dalterel.lystapp.idleUntil
import com.google.gson.JsonObject
import feed.ui.ProductFeedAdapter
import shopserver.ShopServer

/** Every view under [root], depth first. */
fun allViews(root: View): List<View> =
    listOf(root) + ((root as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { allViews(group.getChildAt(it)) } } ?: emptyList())

/** The texts shown under [root]. */
fun shownTexts(root: View): List<String> =
    allViews(root).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }

/** The shown view under [root] whose text is [text]. */
fun viewWithText(root: View, text: String): TextView? =
    allViews(root).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == text }

/** Taps the row or pill that shows [text]: the nearest view holding a click listener. */
fun tap(root: View, text: String) {
    var view: View = viewWithText(root, text)!!
    while (!view.hasOnClickListeners()) view = view.parent as View
    view.performClick()
}

/** Taps the feed's quick filter pill [label], scrolling the pill rail until it shows. */
fun tapPill(feed: View, label: String) {
    val rail = feed.findViewById<RecyclerView>(R.id.quickFilterRecyclerView)
    var position = 0
    idleUntil {
        viewWithText(rail, label) != null || (rail.adapter?.itemCount ?: 0).let { count ->
            if (count > 0) rail.scrollToPosition(position++ % count)
            false
        }
    }
    tap(rail, label)
}

/**
 * Waits for the feed's answer to the request that carries the user's choice, and the list drawn from it: [answered] tells that
 * answer apart in the feed's state (by default the chosen filter value [applied] given back as active, which the app takes only
 * from the server's answer), and [products] shows the state's products with no adapter update or animation pending.
 */
fun awaitFeed(
    viewModel: FeedViewModel, products: RecyclerView, applied: String? = null,
    answered: (FeedState) -> Boolean = { state -> state.feedFilters.any { it.value == applied && it.active } }
) = idleUntil {
    val state = viewModel.state.value
    answered(state) && (products.adapter as ProductFeedAdapter).currentList == state.products &&
        !products.hasPendingAdapterUpdates() && !products.isAnimating
}

/** Turns on the feature flag [name] in the configuration the server gives a GB user (set before the app starts). */
fun ShopServer.turnOn(name: String) {
    data.getAsJsonObject("countries").getAsJsonObject("GB").getAsJsonArray("feature_toggles")
        .add(JsonObject().apply { addProperty("toggle_name", name); addProperty("enabled", true) })
}
