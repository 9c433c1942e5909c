/*
 * Fetches one page of discovery details and turns the result into screen state or an error
 * snackbar. It sets isLoading around the fetch. On success it builds a header item followed by one
 * item per card, tracks a details view and stores the next page.
 */
package discovery

import app.heroimage.DiscoveryItem
import app.heroimage.HeroImage
import com.dalterel.home_tab.details.view.viewmodel.DiscoveryDetailsViewModel
import com.dalterel.lystapp.R
import product.Card2
import product.DiscoveryDetailsState

suspend fun loadContent(viewModel: DiscoveryDetailsViewModel) {
	// With no page left, it returns before isLoading is touched.
	val page = viewModel.mutableState.value.page ?: return
	viewModel.mutableState.value = viewModel.mutableState.value.copy(isLoading = true)
	val args = viewModel.args
	val details = viewModel.getDiscoveryDetails(args.domainName, args.domainType, args.id, page)
	viewModel.mutableState.value = viewModel.mutableState.value.copy(isLoading = false)
	when (details) {
		is DiscoveryDetailsState.Success -> {
			// An empty or null origin feed type in the args falls back to the one in the response.
			val originFeedType = if (args.originFeedType.isNullOrEmpty()) details.analyticsData.originFeedType else args.originFeedType
			val mapper = viewModel.discoveryRepository
			val heroImage = details.image?.let { HeroImage(it.url, it.width, it.height, it.credit) }
			val detailsItem = listOf(DiscoveryItem.HeaderItem(details.title, details.subtitle, heroImage, details.productCount))
			// Product and ranked cards get analytics data tagged with the origin feed type, plus a
			// nudge type; image cards keep only the image.
			val mappedModules = details.products.map { card ->
				when (card) {
					is Card2.ProductCard -> DiscoveryItem.ProductCard(
						card.id,
						card.name,
						card.designer,
						card.slug,
						card.image,
						card.price,
						card.salePrice,
						card.liked,
						card.freeShipping,
						card.discountPercentage,
						mapper.toAnalyticsData(card.analyticsData, originFeedType),
						viewModel.productMapper.nudgeType(card.nudgeType)
					)
					is Card2.RankedCard -> DiscoveryItem.RankedCard(
						card.id,
						card.position,
						card.name,
						card.designer,
						card.slug,
						card.image,
						card.price,
						card.salePrice,
						card.liked,
						mapper.toAnalyticsData(card.analyticsData, originFeedType),
						viewModel.productMapper.nudgeType(card.nudgeType)
					)
					is Card2.ImageCard -> DiscoveryItem.ImageCard(card.image)
				}
			}
			// The details header comes above the mapped modules, so it is always the first item.
			val modules = detailsItem + mappedModules
			val analyticsData = viewModel.discoveryRepository.toAnalyticsData(details.analyticsData, originFeedType)
			viewModel.analyticsTracker.trackDetailsViewed(analyticsData, args.contentPosition)
			// The modules list is replaced, not appended, and page becomes nextPage, so a null
			// nextPage makes later calls stop at the page check above.
			viewModel.mutableState.value = viewModel.mutableState.value.copy(emptyScreen = false, modules = modules, page = details.nextPage)
		}
		DiscoveryDetailsState.Empty -> {
			viewModel.mutableState.value = viewModel.mutableState.value.copy(emptyScreen = true)
		}
		DiscoveryDetailsState.Error -> {
			viewModel.mutableEvents.emit(DiscoveryDetailsEvent.ShowSnackBarError(viewModel.strings.getString(R.string.error_generic)))
		}
		// A Loading result is shown as the no-internet message.
		DiscoveryDetailsState.Loading -> {
			viewModel.mutableEvents.emit(DiscoveryDetailsEvent.ShowSnackBarError(viewModel.strings.getString(R.string.error_no_internet)))
		}
	}
}
