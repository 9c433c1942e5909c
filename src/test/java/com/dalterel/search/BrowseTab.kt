package com.dalterel.search

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.feed3.FeedItem
import com.dalterel.bralafen.categories.view.CategoriesFeedFragment
import com.dalterel.bralafen.searchbrand.SearchBrandFeedFragment
import androidx.navigation.fragment.NavHostFragment
import com.dalterel.home.view.HomeActivity
import com.dalterel.lystapp.R
import com.dalterel.lystapp.hometab.openHomeSignedIn
import com.dalterel.lystapp.idleUntil
import com.dalterel.search.landing.view.ValroToFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.robolectric.RuntimeEnvironment

/** The home screen as a signed-in user reaches it from the app's start (see [openHomeSignedIn]), switched to the bottom bar's Browse tab. */
class BrowseTab {
    private val app = RuntimeEnvironment.getApplication()
    val home: HomeActivity
    val host: NavHostFragment

    init {
        host = openHomeSignedIn(app)
        home = host.requireActivity() as HomeActivity
        idleUntil { host.childFragmentManager.primaryNavigationFragment != null }
        home.findViewById<BottomNavigationView>(R.id.homeBottomBar).selectedItemId = R.id.search
        idleUntil { shown() is ValroToFragment && shown()?.view?.isShown == true }
    }

    /** Opens the feed of the designer [slug] from the search landing's designers, as a user taps it. */
    fun openDesignerFeed(slug: String): SearchBrandFeedFragment {
        val landing = await<ValroToFragment>()
        val list = landing.requireView().findViewById<RecyclerView>(R.id.fragmentSearchRecycler)
        idleUntil { landing.adapter.currentList.any { it is FeedItem.BrandsItem.BrandItem } && list.childCount > 3 }
        val position = landing.adapter.currentList.indexOfFirst { (it as? FeedItem.BrandsItem.BrandItem)?.entityTag?.id == slug }
        list.scrollToPosition(position)
        idleUntil { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        return await()
    }

    /** Opens the feed of the top category [label] from the search landing's categories, scrolled down to as a user taps it. */
    fun openCategoryFeed(label: String): CategoriesFeedFragment {
        val list = await<ValroToFragment>().requireView().findViewById<RecyclerView>(R.id.fragmentSearchRecycler)
        idleUntil { viewWithText(list, label) != null || list.scrollBy(0, 200) == Unit && false }
        tap(list, label)
        return await()
    }

    /** Waits until the home screen's navigation shows the sheet [T] with its view, and returns it. */
    inline fun <reified T : Fragment> awaitSheet(): T {
        idleUntil { host.childFragmentManager.fragments.any { it is T && it.view != null } }
        return host.childFragmentManager.fragments.first { it is T } as T
    }

    /** The screen the home screen's navigation shows now. */
    fun shown(): Fragment? = host.childFragmentManager.primaryNavigationFragment

    /** Waits until the home screen shows a [T], and returns it. */
    inline fun <reified T : Fragment> await(): T {
        idleUntil { (shown() as? T)?.view?.isShown == true }
        return shown() as T
    }
}
