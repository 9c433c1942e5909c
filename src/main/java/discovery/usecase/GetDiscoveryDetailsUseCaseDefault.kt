package discovery.usecase

import app.logging.LogRegistry
import discovery.mapper.DiscoveryDetailsResultMapper
import discovery2.DiscoveryCard
import discovery2.DiscoveryDetailsResult
import home.discovery.data.DiscoveryDetailsRepository
import product.DiscoveryCardResult
import product.DiscoveryDetailsState
import product.DiscoveryHeroImageResult

/**
 * Turns the repository result into UI state by copying the hero image and each card into result
 * types.
 */
internal class GetDiscoveryDetailsUseCaseDefault(
    private val repository: DiscoveryDetailsRepository,
    private val mapper: DiscoveryDetailsResultMapper,
) : GetDiscoveryDetailsUseCase {

    override suspend fun invoke(
        slug: String,
        country: String,
        sort: String,
        page: Int
    ): DiscoveryDetailsState =
        when (val result = repository.getDiscoveryDetails(slug, country, sort, page)) {
            is DiscoveryDetailsResult.Success -> {
                // A missing hero image stays null and does not fail the page.
                val image = result.image?.let {
                    DiscoveryHeroImageResult(
                        url = it.url,
                        width = it.width,
                        height = it.height,
                        credit = it.credit,
                    )
                }
                // productCount is copied from the response, not taken from products.size. It can
                // differ from the number of cards shown once unknown widgets are dropped. Nudge
                // types are mapped only when present, and absent ones stay null.
                DiscoveryDetailsState.Success(
                    title = result.title,
                    subtitle = result.subtitle,
                    imageResult = image,
                    productCount = result.productCount,
                    // Widgets of an unknown type are logged and skipped
                    products = result.products.mapNotNull { widget ->
                        when (widget) {
                            is DiscoveryCard.Header -> DiscoveryCardResult.Header(widget.title)
                            is DiscoveryCard.Product -> DiscoveryCardResult.Product(
                                widget.id,
                                widget.designerName,
                                widget.slug,
                                widget.title,
                                widget.image,
                                widget.price,
                                widget.salePrice,
                                widget.onSale,
                                widget.isPinned,
                                widget.discount,
                                mapper.mapAnalyticsData(widget.analyticsData),
                                widget.nudgeType?.let { mapper.nudgeTypeMapper.map(it) },
                            )
                            is DiscoveryCard.Collection -> DiscoveryCardResult.Collection(
                                widget.id,
                                widget.productCount,
                                widget.title,
                                widget.subtitle,
                                widget.slug,
                                widget.image,
                                widget.imageCredit,
                                widget.feedType,
                                widget.isPinned,
                                mapper.mapAnalyticsData(widget.analyticsData),
                                widget.nudgeType?.let { mapper.nudgeTypeMapper.map(it) },
                            )
                            is DiscoveryCard.Unknown -> {
                                // Each unknown widget is logged as a separate error. The rest of
                                // the page still loads without it.
                                LogRegistry.error(
                                    "DiscoveryDetailsResultMapper",
                                    IllegalArgumentException("Unknown widget type ${widget.type}"),
                                    "Unknown widget type ${widget.type}",
                                )
                                null
                            }
                        }
                    },
                    analyticsData = mapper.mapAnalyticsData(result.analyticsData),
                    nextPage = result.nextPage,
                )
            }
            // Every other result maps one-to-one onto a state without extra data.
            DiscoveryDetailsResult.Empty -> DiscoveryDetailsState.Empty
            // Failure becomes Error, not Empty. This keeps a failed load distinct from a page with
            // no content.
            DiscoveryDetailsResult.Failure -> DiscoveryDetailsState.Error
            DiscoveryDetailsResult.Loading -> DiscoveryDetailsState.Loading
        }

}
