/*
 * Fetches one discovery page from the repository and rebuilds the repository's result types as
 * product-layer state. On success the hero image, each card, the page analytics and the paging
 * fields are copied into new objects, with the mapper supplying analytics conversion and nudge
 * status codes. Empty, Failure and Loading carry no data and map directly onto Empty, Error and
 * Loading. The repository call is the only suspending step; everything after it is plain in-memory
 * mapping.
 */
package discovery.usecase

import app.logging.LogRegistry
import discovery.mapper.DiscoveryDetailsResultMapper
import discovery2.DiscoveryCard
import discovery2.DiscoveryDetailsState as DiscoveryDetailsResult
import home.discovery.data.DiscoveryDetailsRepository
import product.Card2
import product.DiscoveryDetailsState
import product.HeroImageResult as DiscoveryHeroImageResult

/**
 * Keeps no state beyond its two collaborators, and every invocation makes exactly one repository
 * request.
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
                // A missing hero image stays null instead of producing an empty image object; when
                // present, its url, size and credit are copied unchanged.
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
                // types are mapped only when present, and absent ones become 0.
                DiscoveryDetailsState.Success(
                    title = result.title,
                    subtitle = result.subtitle,
                    image = image,
                    productCount = result.productCount,
                    // Widgets of an unknown type are logged and skipped
                    products = result.products.mapNotNull { widget ->
                        when (widget) {
                            is DiscoveryCard.ImageCard -> Card2.ImageCard(widget.image)
                            is DiscoveryCard.ProductCard -> Card2.ProductCard(
                                widget.id,
                                widget.name,
                                widget.designer,
                                widget.slug,
                                widget.image,
                                widget.price,
                                widget.salePrice,
                                widget.liked,
                                widget.freeShipping,
                                widget.discountPercentage,
                                mapper.mapAnalyticsData(widget.analyticsData),
                                widget.nudgeType?.let { mapper.nudgeTypeMapper.statusCode(it) } ?: 0,
                            )
                            is DiscoveryCard.RankedCard -> Card2.RankedCard(
                                widget.id,
                                widget.position,
                                widget.name,
                                widget.designer,
                                widget.slug,
                                widget.image,
                                widget.price,
                                widget.salePrice,
                                widget.liked,
                                mapper.mapAnalyticsData(widget.analyticsData),
                                widget.nudgeType?.let { mapper.nudgeTypeMapper.statusCode(it) } ?: 0,
                            )
                            is DiscoveryCard.Unknown -> {
                                // The IllegalArgumentException is built only to be logged and is
                                // never thrown, so mapping carries on with the next widget instead
                                // of failing the whole page.
                                LogRegistry.error(
                                    "DiscoveryDetailsResultMapper",
                                    IllegalArgumentException("Unknown widget type ${widget.widgetType}"),
                                    "Unknown widget type ${widget.widgetType}",
                                )
                                // Returning null is what lets mapNotNull drop the card: widgets
                                // [ProductCard, Unknown, ImageCard] give a products list of two
                                // cards.
                                null
                            }
                        }
                    },
                    analyticsData = mapper.mapAnalyticsData(result.analyticsData),
                    nextPage = result.nextPage,
                )
            }
            // A repository Failure is reported as Error, the name the product layer uses for that
            // case.
            DiscoveryDetailsResult.Empty -> DiscoveryDetailsState.Empty
            DiscoveryDetailsResult.Failure -> DiscoveryDetailsState.Error
            // Loading is passed through as it is, so a caller can receive Loading from a suspend
            // call that has already completed.
            DiscoveryDetailsResult.Loading -> DiscoveryDetailsState.Loading
        }

}
