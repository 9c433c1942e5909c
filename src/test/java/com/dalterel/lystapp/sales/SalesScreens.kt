package com.dalterel.lystapp.sales

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dalterel.design.feeds.ProductCardView
import com.dalterel.lystapp.R
import com.dalterel.lystapp.hometab.shownTexts
import com.dalterel.lystapp.hometab.viewsOf
import com.dalterel.lystapp.idleUntil
import com.dalterel.search.BrowseTab

/**
 * Taps the Browse tab's banner titled [title]; gives the screen it opens, a tile of the shown
 * screen's brand rail [rail] by name (looked up anew, so it holds after coming back to the screen),
 * and its feed's product names.
 */
inline fun <reified T : Fragment> BrowseTab.openFromBrowse(title: String, rail: Int): Triple<T, (String) -> View?, () -> List<String>> {
    val landing = { shown()!!.requireView().findViewById<RecyclerView>(R.id.fragmentSearchRecycler) }
    val banner = { landing().let { list -> (0 until list.childCount).map(list::getChildAt).firstOrNull { title in shownTexts(it) } } }
    idleUntil { banner() != null }
    banner()!!.performClick()
    val screen = await<T>()
    val tile = { name: String ->
        shown()?.view?.findViewById<RecyclerView>(rail)?.let { brands ->
            (0 until brands.childCount).map(brands::getChildAt).firstOrNull { name in shownTexts(it) || it.contentDescription == name }
        }
    }
    val products = { viewsOf<ProductCardView>(screen.requireView()).map { it.description.toString() }.sorted() }
    return Triple(screen, tile, products)
}
