/*
 * Contract for a suspending call that yields the current categories state.
 */
package categories2

import categories.CategoriesState

interface GetCategoriesUseCase {

    suspend operator fun invoke() : CategoriesState

}
