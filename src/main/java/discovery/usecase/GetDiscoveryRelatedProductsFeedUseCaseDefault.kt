/*
 * Requests one page of related products and rebuilds each item as a product-layer result, copying
 * its fields one to one. The analytics block is rebuilt as its own result type. The repository's
 * discount field becomes discountPercentage. A nullable nudge type becomes a status code through
 * the mapper, with 0 when absent. The page-level productCount, nextPage and title pass through
 * unchanged.
 */
package discovery.usecase

import discovery.mapper.DiscoveryRelatedProductResultMapper
import discovery2.DiscoveryDetailsPageState as DiscoveryRelatedProductsResult
import home.discovery.data.DiscoveryRelatedProductsRepository
import product.DiscoveryDetailsRelatedProductAnalyticsDataResult
import product.DiscoveryDetailsRelatedProductResult
import product.DiscoveryState

/**
 * The mapper is used only to turn nudge types into status codes; every other field is copied
 * directly.
 */
internal class GetDiscoveryRelatedProductsFeedUseCaseDefault(
    private val repository: DiscoveryRelatedProductsRepository,
    private val mapper: DiscoveryRelatedProductResultMapper,
) : GetDiscoveryRelatedProductsFeedUseCase {
    /**
     * Inside the item mapping, the lambda parameter is also named result and shadows the outer
     * one. Fields read in that lambda come from the item, while productCount, nextPage and title
     * after the map come from the page.
     */
    override suspend fun invoke(
        slug: String,
        country: String,
        sort: String,
        page: Int
    ): DiscoveryState =
        when (
            val result = repository.getDiscoveryRelatedProducts(
                slug,
                country,
                sort,
                page
            )
        ) {
            // Loading is reported as Empty, not as a loading state. Only the Loading and Success
            // branches exist, so this when expression compiles only while the result type has just
            // those two cases.
            DiscoveryRelatedProductsResult.Loading -> DiscoveryState.Empty
            is DiscoveryRelatedProductsResult.Success -> DiscoveryState.Success(
                items = result.items.map { result ->
                    DiscoveryDetailsRelatedProductResult(
                        id = result.id,
                        designerName = result.designerName,
                        slug = result.slug,
                        title = result.title,
                        image = result.image,
                        price = result.price,
                        onSale = result.onSale,
                        salePrice = result.salePrice,
                        isPinned = result.isPinned,
                        widgetType = result.widgetType,
                        freeShipping = result.freeShipping,
                        discountPercentage = result.discount,
                        analyticsDataResult = DiscoveryDetailsRelatedProductAnalyticsDataResult(
                            name = result.analyticsData.name,
                            originFeedType = result.analyticsData.originFeedType,
                            referrerFeedType = result.analyticsData.referrerFeedType,
                            isAutomated = result.analyticsData.isAutomated,
                            productsCount = result.analyticsData.productsCount,
                        ),
                        nudgeType = result.nudgeType?.let { mapper.nudgeTypeMapper.statusCode(it) } ?: 0,
                    )
                },
                productCount = result.productCount,
                nextPage = result.nextPage,
                title = result.title,
            )
        }
}
