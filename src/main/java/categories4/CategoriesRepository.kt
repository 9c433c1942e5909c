/*
 * Declares the contract for loading categories as a CategoriesState, suspending while it works.
 */
package categories4

import app.category2.CategoriesState

interface CategoriesRepository {
  suspend fun getCategories(): CategoriesState
}
