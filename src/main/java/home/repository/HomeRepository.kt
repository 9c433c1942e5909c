/*
 * Contract for loading the current user's id, country, gender and consent versions.
 */
package home.repository

import user.UserResult

interface HomeRepository {
  suspend fun getUser(): UserResult
}
