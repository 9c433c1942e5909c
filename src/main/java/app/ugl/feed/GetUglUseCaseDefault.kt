/*
 * Loads the items for a slug from UglApi and converts each repository item into a
 * GetUglItemResult. A Loading result stays Loading and a Failure becomes Error, while Success is
 * rebuilt item by item into this package's types.
 */
package app.ugl.feed

import app.ugl.UglApi
import app.ugl.UglItemsResult
import app.ugl.UglMapper as UglItemMapper

class GetUglUseCaseDefault(
  private val repository: UglApi,
  private val uglItemMapper: UglItemMapper,
) : GetUglUseCase {

  /**
   * The return type is inferred from the when as GetUglResult.
   */
  override suspend operator fun invoke(slug: String) =
          when (val result = repository.getUgl(slug)) {
            UglItemsResult.Loading -> GetUglResult.Loading
            // The repository names this case Failure, but callers of this use case see it as
            // Error.
            UglItemsResult.Failure -> GetUglResult.Error
            is UglItemsResult.Success -> {
              // map keeps the order, so the i-th repository item becomes the i-th result. An empty
              // repository list yields Success with an empty list, not Error.
              GetUglResult.Success(
                      result.uglItems.map { uglItem ->
                        val title = uglItem.title
                        // Rebuilt as this package's GetUglDomainInfoResult from its three fields rather
                        // than passing the repository object on.
                        val domainInfo = GetUglDomainInfoResult(
                                domain = uglItem.domainInfo.domain,
                                type = uglItem.domainInfo.type,
                                id = uglItem.domainInfo.id
                        )
                        val containsMatchingProduct = uglItem.containsMatchingProduct
                        GetUglItemResult(
                                title = title,
                                domainInfo = domainInfo,
                                containsMatchingProduct = containsMatchingProduct
                        )
                      }
              )
            }
          }
}
