/*
 * Shows a category feed built from the parcelable arguments. When the view is created, it sorts
 * the argument filters by type into a SearchTarget.Categories and binds the feed view to the
 * fragment's FeedViewModel with it. As the feed's FeedCallbacks, it ignores sort and card events.
 * On a filters update it opens the advanced filters screen through the navigator, and that
 * screen's result returns through the launcher registered at construction.
 */
package com.dalterel.bralafen.categories.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import com.dalterel.core_feeds.view.FeedViewModel
import com.dalterel.lystapp.R
import com.dalterel.bralafen.databinding.FragmentCategoriesFeedBinding
import app.categories.CategoriesFeedFragmentBase
import app.categories.FilterResultCallback
import app.feed4.FeedCallbacks
import app.navigation.Brand as FeedCard
import app.filters2.AdvancedFilters
import app.filters2.FilterType
import app.filters2.SearchTarget
import app.filters3.Destination as FilterViewType
import app.feed6.CategoryFeedContainer
import app.navigation2.AdvancedFiltersNavigator
import com.dalterel.ui_binding.viewBinding

/*
 Entry point for category 'feeds'
 */
class CategoriesFeedFragment : CategoriesFeedFragmentBase(R.layout.fragment_categories_feed), FeedCallbacks {

    private val binding by viewBinding(FragmentCategoriesFeedBinding::bind)

    val viewModel: FeedViewModel by viewModels()

    /**
     * Read once, on first use, from the "KEY_ARGS" entry; both !! mean the fragment must be
     * created with arguments holding that CategoryFeedArgs, or the first access throws.
     */
    private val args by lazy {
        arguments!!.getParcelable<CategoryFeedContainer.CategoryFeedArgs>("KEY_ARGS")!!
    }

    /**
     * Must be assigned before onFiltersUpdated runs; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var advancedFiltersNavigator: AdvancedFiltersNavigator

    /**
     * Registered in a property initializer, which is before the fragment is created, as the
     * Activity Result API requires. The returned result goes to the feed's filters.
     */
    private val intentLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), FilterResultCallback(this))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().supportFragmentManager.setFragmentResultListener(
            "createUglSuccess", this
        ) { _, _ ->
        }

        // Each of the six lists keeps the values of one filter type in their original order:
        // filters CATEGORY shoes, COLOR red, CATEGORY bags give categories [shoes, bags] and
        // colors [red], with the rest empty. Filters of any other type reach the target only
        // through initialFilters.
        val categories =
            args.filters.filter { it.type == FilterType.CATEGORY }
                .map { it.value }
        val productTypes =
            args.filters.filter { it.type == FilterType.PRODUCT_TYPE }
                .map { it.value }
        val subCategories =
            args.filters.filter { it.type == FilterType.SUB_CATEGORY }
                .map { it.value }
        val designers =
            args.filters.filter { it.type == FilterType.DESIGNER }
                .map { it.value }
        val colors =
            args.filters.filter { it.type == FilterType.COLOR }
                .map { it.value }
        val materials =
            args.filters.filter { it.type == FilterType.MATERIAL }
                .map { it.value }
        val initialFilters = args.filters

        val argsFilters = SearchTarget.Categories(
            categories,
            productTypes,
            subCategories,
            designers,
            colors,
            materials,
            initialFilters,
            args.title,
            args.originFeedType,
            args.feedSlug
        )

        binding.categoriesFeedView
            .bindViewModel(viewModel, argsFilters)

        // The header text is set only when a feed slug was passed; otherwise it is left as the
        // layout has it.
        args.feedSlug?.let { feedSlug ->
            header().setText(feedSlug)
        }
    }

    override fun onSortKeySelected(sortKey: String) {
        // no-op
    }

    override fun onFeedEvent(event: FeedCard) {
        // no-op
    }

    override fun onFiltersUpdated(filterViewType: FilterViewType, activeFilters: List<AdvancedFilters>) {
        // The active filters are copied into a new ArrayList for the navigator, and whatever the
        // filters screen returns comes back through intentLauncher.
        advancedFiltersNavigator.openAdvancedFilters(
            requireActivity(),
            intentLauncher,
            ArrayList(activeFilters),
            filterViewType
        )
    }
}
