package app.hometab.usecase

import app.animation.PreferenceMapper
import app.home.model.HomeItem
import app.home.model.PageResult
import app.logging.LogRegistry
import feed.model.HomeItemDomainInfoResult
import feed.model.HomeSection
import feed.model.HomeSectionsResult
import hometab.HomeTabRepository

/**
 * Maps repository home items to feed sections, one section per known widget type.
 */
internal class HomeItemsUseCaseDefault(
    private val repository: HomeTabRepository,
    private val mapper: PreferenceMapper,
) : HomeItemsUseCase {
    override suspend fun getHomeItems(page: Int): HomeSectionsResult {
        val result = repository.getHomeItems(page)
        return when (result) {
            is PageResult.Success -> {
                val sections = ArrayList<HomeSection>()
                for (item in result.items) {
                    // Product lists are capped per widget type (4 standard, 6 featured, 4 compact,
                    // 10 extended, none for product list); a shorter list is kept whole.
                    val section: HomeSection? = when (item) {
                        is HomeItem.ProductsWidget -> HomeSection.ProductsWidget(
                            item.id,
                            item.title,
                            item.subtitle,
                            mapper.mapProducts(item.products).take(4),
                            HomeItemDomainInfoResult(item.info.id, item.info.name, item.info.type),
                            mapper.mapTheme(item.theme),
                            mapper.mapCallToAction(item.callToAction),
                            item.trackingId
                        )

                        is HomeItem.FeaturedProductsWidget -> HomeSection.FeaturedProductsWidget(
                            item.id,
                            item.title,
                            item.subtitle,
                            mapper.mapProducts(item.products).take(6),
                            HomeItemDomainInfoResult(item.info.id, item.info.name, item.info.type),
                            mapper.mapTheme(item.theme),
                            mapper.mapCallToAction(item.callToAction),
                            item.trackingId,
                            item.callToAction.isVisible,
                            item.info.type == "sales_drop",
                            item.label,
                            item.discount
                        )

                        is HomeItem.CompactProductsWidget -> HomeSection.CompactProductsWidget(
                            item.id,
                            item.title,
                            item.subtitle,
                            mapper.mapProducts(item.products).take(4),
                            HomeItemDomainInfoResult(item.info.id, item.info.name, item.info.type),
                            mapper.mapTheme(item.theme),
                            mapper.mapCallToAction(item.callToAction)
                        )

                        is HomeItem.ExtendedProductsWidget -> HomeSection.ExtendedProductsWidget(
                            item.id,
                            item.title,
                            item.subtitle,
                            item.description,
                            mapper.mapProducts(item.products).take(10),
                            HomeItemDomainInfoResult(item.info.id, item.info.name, item.info.type),
                            mapper.mapTheme(item.theme)
                        )

                        is HomeItem.ProductListWidget -> HomeSection.ProductListWidget(
                            item.id,
                            item.title,
                            item.subtitle,
                            item.description,
                            mapper.mapProducts(item.products),
                            mapper.mapTheme(item.theme)
                        )

                        // Unknown widget types are logged and left out of the result
                        is HomeItem.UnknownWidget -> {
                            // The exception is only logged and never thrown, so one unknown widget
                            // does not fail the whole page.
                            val exception = IllegalArgumentException("Unknown widget type ${item.type}")
                            LogRegistry.error(
                                "HomeTabResultMapper",
                                exception,
                                "Unknown widget type ${item.type}"
                            )
                            null
                        }
                    }
                    // Dropped widgets leave no gap, and the remaining sections keep the
                    // repository's order. For example, five items with one unknown give four
                    // sections.
                    if (section != null) {
                        sections.add(section)
                    }
                }
                // nextPage is passed through unchanged. The result is still Success when every
                // widget was unknown and the list is empty.
                HomeSectionsResult.Success(result.nextPage, sections)
            }

            // Loading and Error map one to one and carry no items.
            PageResult.Loading -> HomeSectionsResult.Loading
            PageResult.Error -> HomeSectionsResult.Error
        }
    }
}
