/*
 * Converts the data layer's ValroTo landing state into the search landing domain state with one
 * repository call. Loading maps to Loading and Empty maps to Error. A success state has each
 * section mapped one for one, in order, into the matching SearchSection. Title, subtitle and image
 * fields are copied across. Brand and category lists are rebuilt element by element, including
 * each brand's domain entity tag.
 */
package app.search.landing2

import app.search.landing.ValroToBrandResult
import app.search.landing.ValroToCategoryResult
import app.search.landing.ValroToDomainEntityTagResult
import app.search.landing.ValroToState
import app.search.landing.SearchSection
import app.search.landing4.ValroToSection
import search.landing.ValroToRepository

class GetValroToSectionsUseCaseDefault(
    private val repository: ValroToRepository
) : GetValroToSectionsUseCase {

    /**
     * Each call fetches and builds a fresh state. For example, a success holding a SalesSection
     * and a BrandsSection with two brands yields a Success with two SearchSections in that order,
     * the second carrying two ValroToBrandResult entries.
     */
    override suspend fun invoke(): ValroToState {
        // The when expressions below have no else branch, so they compile only while every
        // data-layer state and section case is handled.
        val state = repository.getValroToComponents()
        // The data-layer state shares the name ValroToState, so it is written fully
        // qualified to tell it apart from the returned type.
        return when (state) {
            app.search.landing4.ValroToState.LoadingState -> ValroToState.Loading
            // An empty data-layer result is reported as Error, not as a Success with no sections.
            app.search.landing4.ValroToState.EmptyState -> ValroToState.Error
            is app.search.landing4.ValroToState.SuccessState -> ValroToState.Success(
                state.sections.map { section ->
                    when (section) {
                        is ValroToSection.SalesSection -> SearchSection.SalesSection(
                            title = section.title,
                            subtitle = section.subtitle,
                            imageUrl = section.imageUrl
                        )
                        is ValroToSection.NewInSection -> SearchSection.NewInSection(
                            title = section.title,
                            subtitle = section.subtitle,
                            imageUrl = section.imageUrl
                        )
                        is ValroToSection.BrandsSection -> SearchSection.BrandsSection(
                            brands = section.brands.map { brand ->
                                ValroToBrandResult(
                                    title = brand.title,
                                    imageUrl = brand.imageUrl,
                                    entityTag = ValroToDomainEntityTagResult(
                                        domain = brand.domainEntityTag.domain,
                                        type = brand.domainEntityTag.type,
                                        id = brand.domainEntityTag.id
                                    )
                                )
                            }
                        )
                        is ValroToSection.CategoriesSection -> SearchSection.CategoriesSection(
                            categories = section.categories.map { category ->
                                ValroToCategoryResult(
                                    value = category.value,
                                    label = category.label,
                                    type = category.type,
                                    isPreFilter = category.isPreFilter
                                )
                            }
                        )
                    }
                }
            )
        }
    }
}
