/*
 * Fetches the ValroTo payload through the API and turns it into a ValroToState. An IOException
 * becomes EmptyState. A JsonSyntaxException is logged and becomes LoadingState, and an
 * unsuccessful response also becomes LoadingState. On success, each section is mapped according to
 * which of its four optional parts is non-null, checked in a fixed order. Sections with none of
 * them are logged and dropped before the list is wrapped in SuccessState.
 */
package search.landing

import app.logging.LogRegistry
import app.rest.api.ValroToApi
import app.search.landing4.ValroToBrandResponse
import app.search.landing4.ValroToCategoryResponse
import app.search.landing4.ValroToDomainEntityTagResponse
import app.search.landing4.ValroToSection
import app.search.landing4.ValroToState
import com.google.gson.JsonSyntaxException
import com.dalterel.search.landing.data.model.exception.InvalidValroToSectionException
import java.io.IOException

class ValroToRepositoryDefault(
    private val api: ValroToApi,
) : ValroToRepository {
    override suspend fun getValroToComponents(): ValroToState {
        // Only IOException and JsonSyntaxException are caught here; any other exception from the
        // call propagates to the caller.
        val response = try {
            api.fetchValroTo()
        } catch (exception: IOException) {
            return ValroToState.EmptyState
        } catch (exception: JsonSyntaxException) {
            LogRegistry.error("ValroToRepository", exception)
            return ValroToState.LoadingState
        }
        // A response whose isSuccessful is false also gives LoadingState; otherwise body() is force-unwrapped
        // and throws if null.
        val body = if (response.isSuccessful) {
            response.body()!!
        } else {
            return ValroToState.LoadingState
        }
        val valroToSections = body.sections
            .map { section ->
                val salesSection = section.sales
                val newInSection = section.newIn
                val brandsSection = section.brands
                val categoriesSection = section.categories
                // Order sets precedence: sales, new-in, brands, then categories, so a section with
                // several parts yields only the first non-null one; e.g. sales plus brands maps to
                // SalesSection.
                when {
                    salesSection != null -> ValroToSection.SalesSection(
                        salesSection.title,
                        salesSection.subtitle,
                        salesSection.image,
                    )
                    newInSection != null -> ValroToSection.NewInSection(
                        newInSection.title,
                        newInSection.subtitle,
                        newInSection.image,
                    )
                    brandsSection != null -> ValroToSection.BrandsSection(
                        brands = brandsSection.map {
                            ValroToBrandResponse(
                                title = it.title,
                                imageUrl = it.imageUrl,
                                domainEntityTag = ValroToDomainEntityTagResponse(
                                    domain = it.domainEntityTag.domain,
                                    type = it.domainEntityTag.type,
                                    id = it.domainEntityTag.id,
                                ),
                            )
                        }
                    )
                    categoriesSection != null -> ValroToSection.CategoriesSection(
                        categories = categoriesSection.map {
                            ValroToCategoryResponse(
                                value = it.value,
                                label = it.label,
                                type = it.type,
                                isPreFilter = it.isPreFilter,
                            )
                        }
                    )
                    else -> {
                        // Each unrecognised section is logged with a new exception and mapped to
                        // null, which filterNotNull removes, so the result can be shorter than
                        // body.sections or empty.
                        LogRegistry.error("ValroToRepository", InvalidValroToSectionException())
                        null
                    }
                }
            }
            .filterNotNull()
        // SuccessState keeps the surviving sections in the order the response listed them.
        return ValroToState.SuccessState(valroToSections)
    }
}
