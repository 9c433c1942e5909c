/*
 * Gives query feed fragments their Hilt wiring and their search navigation. The component manager
 * is made lazily, and the context wrapper is made once, by whichever of getContext or onAttach
 * runs first. Injection runs once, in onAttach, after the wrapper exists. Layout inflation and the
 * ViewModel factory both go through Hilt's fragment helpers, so what subclasses build uses the
 * fragment component. Subclasses supply onSearchQuery.
 */
package app.searchbase

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.feed4.FeedCallbacks
import app.search3.SearchFeed
import com.dalterel.bralafen.searchgeneric.SearchQueryFragment
import com.dalterel.lystapp.R
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import feedbase.BaseSearchFeedFragment
import navigation.NavigationOptions

/**
 * Base of a typed query's feed: the fragment's Hilt base (component, wrapped context, one injection
 * on attach, as the other screens' bases do), the feed's title in the toolbar, and a new search
 * that opens the feed of the new query.
 */
abstract class BaseSearchQueryFragment(@LayoutRes contentLayoutId: Int) :
    BaseSearchFeedFragment(contentLayoutId), GeneratedComponentManager<Any>, FeedCallbacks {

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var contextWrapper: ContextWrapper? = null
    /**
     * Set before the inject call, so a second onAttach on the same instance does not inject again.
     */
    private var injected = false

    abstract fun onSearchQuery(query: String)

    fun searchHandler(): SearchHandler = SearchHandler()

    inner class SearchHandler {
        // The new feed starts with an empty filter list; no filters of the current feed are
        // carried over.
        fun search(query: String) = findNavController().navigate(
            R.id.search_query_feed_nav_graph,
            bundleOf("KEY_ARGS" to SearchFeed.QueryFeedArgs(query, emptyList())),
            NavigationOptions.defaultNavOptions,
        )
    }

    /**
     * Writes the chosen sort key as the header's text.
     */
    override fun onSortKeySelected(sortKey: String) = header().setText(sortKey)

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Returns null while the fragment has no host context; otherwise it returns the wrapper, made
     * on first use.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null) return null
        initContextWrapper()
        return contextWrapper
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    private fun initContextWrapper() {
        if (contextWrapper == null) contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
    }

    /**
     * The wrapper is made before injection runs. The cast throws ClassCastException unless the
     * fragment is a SearchQueryFragment.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContextWrapper()
        if (!injected) {
            injected = true
            (generatedComponent() as SearchQueryInjector).inject(this as SearchQueryFragment)
        }
    }

    /**
     * Clones the inflater into a component context wrapper, so the views a subclass inflates get
     * that context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }
}

/** The fragment component is cast to this to inject a query feed. */
interface SearchQueryInjector {
    fun inject(fragment: SearchQueryFragment)
}
