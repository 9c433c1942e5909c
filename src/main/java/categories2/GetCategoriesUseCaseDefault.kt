/*
 * Adapts the repository's category state into the categories package model. Error and Loading pass
 * through as the matching objects. Success is rebuilt as a tree of CategoriesResult,
 * CategoryChildResult and CategoryNode values, keeping the repository's order. The repository is
 * called once per invocation, and nothing is cached between calls.
 */
package categories2

import categories.CategoriesResult
import categories.CategoriesState
import categories.CategoryChildResult
import categories.CategoryNode
import categories4.CategoriesRepository
import app.category2.CategoryFilter

/**
 * Holds no state beyond the injected repository, so each call reflects whatever the repository
 * returns at that moment.
 */
class GetCategoriesUseCaseDefault(private val repository: CategoriesRepository) : GetCategoriesUseCase {

    override suspend fun invoke(): CategoriesState {
        // Each pre-filter keeps its value and isPreFilter flag and only changes type; for example,
        // a CategoryFilter.Subcategory becomes a CategoryNode.Subcategory. Empty category, child
        // or pre-filter lists map to empty lists.
        return when (val response = repository.getCategories()) {
            is app.category2.CategoriesState.Error -> CategoriesState.Error
            is app.category2.CategoriesState.Loading -> CategoriesState.Loading
            is app.category2.CategoriesState.Success -> CategoriesState.Success(
                response.categories.map { responseResult ->
                CategoriesResult(title = responseResult.title,
                                 value = responseResult.value,
                                 children = responseResult.children.map { child ->
                                     CategoryChildResult(title = child.title,
                                                         value = child.value,
                                                         preFilters = child.preFilters.map { preFilter ->
                                                             when (preFilter) {
                                                                 is CategoryFilter.Category -> CategoryNode.Category(preFilter.value, preFilter.isPreFilter)
                                                                 is CategoryFilter.ProductType -> CategoryNode.ProductType(preFilter.value, preFilter.isPreFilter)
                                                                 is CategoryFilter.Subcategory -> CategoryNode.Subcategory(preFilter.value, preFilter.isPreFilter)
                                                             }
                                                         })
                                 })
            }
            )
        }
    }

}
