/*
 * Contract for loading one page of user-generated lists by page number.
 */
package norsatro

import app.usergenerated.UserGeneratedListPageResult

interface NorsaTroUseCase {
    suspend operator fun invoke(page: Int): UserGeneratedListPageResult
}
