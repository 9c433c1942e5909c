package discovery

import app.heroimage.DiscoveryItem
import app.heroimage.HeroImage
import com.dalterel.home_tab.details.view.viewmodel.DiscoveryDetailsViewModel
import com.dalterel.lystapp.R
import product.DiscoveryDetailsResult
import product.DiscoveryModuleResult

suspend fun loadContent(viewModel: DiscoveryDetailsViewModel) {
	// With no page in state there is nothing to fetch, so the state is left as it was.
	val page = viewModel.mutableState.value.page ?: return
	viewModel.mutableState.value = viewModel.mutableState.value.copy(isLoading = true)
	val args = viewModel.args
	val details = viewModel.detailsRepository.discoveryDetails(args.domainName, args.domainType, args.id, page)
	// isLoading is cleared before the result is checked, so it ends false on every outcome, errors
	// included.
	viewModel.mutableState.value = viewModel.mutableState.value.copy(isLoading = false)
	when (details) {
		is DiscoveryDetailsResult.Success -> {
			// The caller's feed type wins. The response's value is used only when the argument is
			// null or empty.
			val originFeedType = if (args.originFeedType.isNullOrEmpty()) details.analyticsData.originFeedType else args.originFeedType
			val mapper = viewModel.discoveryRepository
			val heroImage = details.heroImage?.let { HeroImage(it.url, it.title, it.subtitle, it.link) }
			val detailsItem = listOf(DiscoveryItem.Details(details.title, details.description, heroImage, details.count))
			val mappedModules = details.modules.map { module ->
				when (module) {
					is DiscoveryModuleResult.Heading -> DiscoveryItem.Heading(module.text)
					is DiscoveryModuleResult.ProductCard -> DiscoveryItem.ProductCard(
						module.id,
						module.slug,
						module.name,
						module.designer,
						module.imageUrl,
						module.price,
						module.salePrice,
						module.isSaved,
						module.isOnSale,
						module.retailer,
						mapper.toAnalyticsData(module.analyticsData, originFeedType),
						// A zero value stays zero instead of being resolved
						if (module.labelColor != 0) mapper.resourceProvider.resolve(module.labelColor) else 0
					)
					is DiscoveryModuleResult.ContentCard -> DiscoveryItem.ContentCard(
						module.id,
						module.position,
						module.slug,
						module.title,
						module.subtitle,
						module.imageUrl,
						module.link,
						module.label,
						module.isSaved,
						mapper.toAnalyticsData(module.analyticsData, originFeedType),
						if (module.labelColor != 0) mapper.resourceProvider.resolve(module.labelColor) else 0
					)
				}
			}
			// The details header is appended after the mapped modules, so it is always the last
			// item.
			val modules = mappedModules + detailsItem
			val analyticsData = viewModel.discoveryRepository.toAnalyticsData(details.analyticsData, originFeedType)
			viewModel.analyticsTracker.trackDetailsViewed(analyticsData, args.contentPosition)
			// Page takes the response's value. If that is null, later loadContent calls return
			// early.
			viewModel.mutableState.value = viewModel.mutableState.value.copy(emptyScreen = false, modules = modules, page = details.page)
		}
		// Only the empty flag changes. Modules and page keep their previous values.
		DiscoveryDetailsResult.Empty -> {
			viewModel.mutableState.value = viewModel.mutableState.value.copy(emptyScreen = true)
		}
		DiscoveryDetailsResult.Error -> {
			viewModel.mutableEvents.emit(DiscoveryDetailsEvent.ShowSnackBarError(viewModel.strings.getString(R.string.error_generic)))
		}
		// A Loading result is shown as the no-internet error. State is not changed.
		DiscoveryDetailsResult.Loading -> {
			viewModel.mutableEvents.emit(DiscoveryDetailsEvent.ShowSnackBarError(viewModel.strings.getString(R.string.error_no_internet)))
		}
	}
}
