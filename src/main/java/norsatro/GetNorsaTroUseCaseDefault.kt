/*
 * Fetches one page of user-generated lists from the repository and converts its result into the
 * page result the caller consumes. Each repository outcome is matched to one page-result variant.
 * For a non-empty success, every item is rebuilt with its title, product images and analytics
 * domain and id, and nextPage is passed through for requesting the following page.
 */
package norsatro

import app.checkout.purchase.PurchaseStatusService as PurchaseAuthenticationApi
import app.norsatro.NorsaTroRepository
import app.usergenerated.UserGeneratedListAnalyticsDataResult as UserGeneratedListAnalyticsResult
import app.usergenerated.UserGeneratedListPageResult
import app.usergenerated.UserGeneratedListResult
import app.userlists.model.NorsaTroResult

class GetNorsaTroUseCaseDefault(
    private val repository: NorsaTroRepository,
    @Suppress("UnusedPrivateProperty")
    private val helper: PurchaseAuthenticationApi,
) : NorsaTroUseCase {

    override suspend fun invoke(page: Int): UserGeneratedListPageResult {
        return when (val result = repository.getNorsaTro(page)) {
            NorsaTroResult.Idle -> UserGeneratedListPageResult.Failure
            NorsaTroResult.Empty -> UserGeneratedListPageResult.Empty
            is NorsaTroResult.Success -> {
                if (result.items.isEmpty()) {
                    UserGeneratedListPageResult.Loading
                } else {
                    UserGeneratedListPageResult.Success(
                        items = result.items.map {
                            UserGeneratedListResult(
                                title = it.title,
                                productImages = it.productImages,
                                analyticsResult = UserGeneratedListAnalyticsResult(
                                    domain = it.analyticsResponse.domain,
                                    id = it.analyticsResponse.id,
                                ),
                            )
                        },
                        nextPage = result.nextPage,
                    )
                }
            }
        }
    }
}
