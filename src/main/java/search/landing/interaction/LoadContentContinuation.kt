/*
 * Loads the search landing sections and flattens them into one list of feed items in the view
 * model's state. loadContent sets the loading flag around loadSections and clears it whatever the
 * outcome. It then reports a failure as a snackbar event, or on success replaces the sections
 * list. Brand and category sections each become their items followed by their header, while new-in
 * and sales sections become a single card each. The alias ValroToResult keeps the loaded result
 * type apart from this package's own ValroToState.
 */
package search.landing.interaction

import com.dalterel.lystapp.R
import com.dalterel.search.landing.view.viewmodel.ValroToViewModel
import app.feed3.DomainEntityTag
import app.feed3.FeedHeaderType
import app.feed3.FeedItem
import app.search.landing.ValroToState as ValroToResult
import app.search.landing.SearchSection

internal suspend fun ValroToViewModel.loadContent() {
    // Each update copies the current state so that only the named field changes.
    stateFlow.value = stateFlow.value.copy(isLoading = true)
    val state = loadSections()
    // The flag is cleared before branching so no outcome leaves loading on; on success the
    // sections are written in a later, separate update.
    stateFlow.value = stateFlow.value.copy(isLoading = false)

    when (state) {
        ValroToResult.Error ->
            eventFlow.emit(ValroToEvent.ShowSnackBar(strings.getString(R.string.error_no_internet)))
        // A Loading result after loading has finished carries no content, so it is reported with
        // the generic error message.
        ValroToResult.Loading ->
            eventFlow.emit(ValroToEvent.ShowSnackBar(strings.getString(R.string.error_generic)))
        is ValroToResult.Success -> {
            // The new list replaces the previous sections rather than adding to them, and items
            // keep the order in which loadSections returned the sections.
            stateFlow.value = stateFlow.value.copy(
                sections = mutableListOf<FeedItem>().apply {
                    // Sections of any kind may produce an empty run (categories) or several items
                    // (brands), so each result is added with addAll.
                    state.sections.forEach { section ->
                        addAll(
                            when (section) {
                                is SearchSection.BrandsSection ->
                                    with(
                                        FeedItem.Header(
                                            title = strings.getString(R.string.search_header_brands),
                                            action = strings.getString(R.string.search_cta_shop_my_brands),
                                            headerType = FeedHeaderType.DISCOVER_BRANDS
                                        )
                                    ) {
                                        // Inside with, this is the brands header, so
                                        // plus(listOf(this)) places the header after the brand
                                        // items, not before them.
                                        section.brands
                                            .map { brand ->
                                                FeedItem.BrandsItem.BrandItem(
                                                    title = brand.title,
                                                    imageUrl = brand.imageUrl,
                                                    entityTag = DomainEntityTag(
                                                        domain = brand.entityTag.domain,
                                                        type = brand.entityTag.type,
                                                        id = brand.entityTag.id
                                                    )
                                                )
                                            }
                                            .let { brands ->
                                                val items = brands.plus(listOf(this))
                                                // With only a few brands, a discover item leads the section
                                                if (brands.size < DISCOVER_BRANDS_ITEM_THRESHOLD) {
                                                    // For example, 4 brands give DiscoverBrands, 4 brand
                                                    // items and the header (6 items), and 0 brands still
                                                    // give DiscoverBrands and the header.
                                                    listOf<FeedItem>(
                                                        FeedItem.BrandsItem.DiscoverBrands(
                                                            title = strings.getString(R.string.search_brands_discover_title)
                                                        )
                                                    ).plus(items)
                                                } else {
                                                    // For example, 6 or more brands give only the brand
                                                    // items followed by the header, with no discover
                                                    // item.
                                                    items
                                                }
                                            }
                                    }

                                is SearchSection.CategoriesSection ->
                                    with(
                                        FeedItem.Header(
                                            title = strings.getString(R.string.search_header_personalized_categories),
                                            action = strings.getString(R.string.search_cta_shop_all_categories),
                                            headerType = FeedHeaderType.RECENT_SEARCHES
                                        )
                                    ) {
                                        // Categories are copied field for field, and this again
                                        // refers to the section's header.
                                        section.categories.map { category ->
                                            FeedItem.Category(
                                                value = category.value,
                                                label = category.label,
                                                type = category.type,
                                                isPreFilter = category.isPreFilter
                                            )
                                        }.let {
                                            // An empty category list drops the whole section,
                                            // header included, whereas an empty brand list still
                                            // yields the discover item and header.
                                            if (it.isNotEmpty()) {
                                                it.plus(listOf(this))
                                            } else {
                                                emptyList()
                                            }
                                        }
                                    }

                                is SearchSection.NewInSection ->
                                    listOf(
                                        FeedItem.NewIn(
                                            title = section.title,
                                            subtitle = section.subtitle,
                                            imageUrl = section.imageUrl
                                        )
                                    )

                                is SearchSection.SalesSection ->
                                    listOf(
                                        FeedItem.Sales(
                                            title = section.title,
                                            subtitle = section.subtitle,
                                            imageUrl = section.imageUrl
                                        )
                                    )
                            }
                        )
                    }
                }
            )
        }
    }
}

/**
 * The comparison is strictly less than, so exactly 6 brands already omit the discover item.
 */
private const val DISCOVER_BRANDS_ITEM_THRESHOLD = 6
