package com.dalterel.search

import allbrands.AllBrandsFragment
import android.view.View
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import brandlist.BrandListItem
import app.feed3.FeedHeaderType
import app.feed3.FeedItem
import com.dalterel.lystapp.R
import com.dalterel.lystapp.idleUntil
import com.dalterel.search.fennorex.view.FennoRexFragment
import com.dalterel.search.landing.view.ValroToFragment

/** The designers screen, opened from the Browse tab's search landing as a user opens it: the designers header's "Shop my designers". */
class DesignersAToZ(val tab: BrowseTab = BrowseTab()) {
    val screen: FennoRexFragment

    init {
        val landing = tab.await<ValroToFragment>()
        val list = landing.requireView().findViewById<RecyclerView>(R.id.fragmentSearchRecycler)
        idleUntil { landing.adapter.currentList.any { (it as? FeedItem.Header)?.headerType == FeedHeaderType.DISCOVER_BRANDS } }
        val header = landing.adapter.currentList.indexOfFirst { (it as? FeedItem.Header)?.headerType == FeedHeaderType.DISCOVER_BRANDS }
        list.scrollToPosition(header)
        idleUntil { list.findViewHolderForAdapterPosition(header) != null }
        tap(list.findViewHolderForAdapterPosition(header)!!.itemView, "Shop my designers")
        screen = tab.await()
    }

    /** The page of the tab [position] (0: my designers, 1: all designers), once its view is shown. */
    fun page(position: Int): AllBrandsFragment {
        idleUntil { (screen.childFragmentManager.findFragmentByTag("f$position") as? AllBrandsFragment)?.view?.isShown == true }
        return screen.childFragmentManager.findFragmentByTag("f$position") as AllBrandsFragment
    }

    /** The designers list of [page], once it shows [text]. */
    fun listShowing(page: AllBrandsFragment, text: String): RecyclerView {
        val list = page.requireView().findViewById<RecyclerView>(R.id.allBrandsRecyclerView)
        idleUntil { viewWithText(list, text) != null }
        return list
    }

    /** The rows [list] shows, scrolled or not: each letter as "[A]", each designer as its name and follow button's text. */
    fun rows(list: RecyclerView): List<String> = (list.adapter as ListAdapter<*, *>).currentList.map {
        when (it) {
            is BrandListItem.SectionItem -> "[${it.letter}]"
            is BrandListItem.BrandItem -> "${it.name}: ${it.followLabel}"
            else -> error("not a row: $it")
        }
    }

    /** The row of [list] that shows the designer [name], scrolled into view. */
    fun row(list: RecyclerView, name: String): View {
        val position = rows(list).indexOfFirst { it.startsWith("$name: ") }
        list.scrollToPosition(position)
        idleUntil { list.findViewHolderForAdapterPosition(position)?.itemView?.isShown == true }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }
}
