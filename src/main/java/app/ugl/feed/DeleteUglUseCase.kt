/*
 * Contract for deleting one user's list, identified by listId and slug.
 */
package app.ugl.feed

interface DeleteUglUseCase {
    suspend fun deleteUgl(
        userId: String,
        listId: String,
        slug: String
    ): DeleteUglResult
}
