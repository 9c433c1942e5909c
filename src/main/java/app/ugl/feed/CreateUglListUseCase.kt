/*
 * Contract for creating a named list for a user, reporting a CreateUglResult.
 */
package app.ugl.feed

interface CreateUglListUseCase {
    suspend fun createUgl(userId: String, listName: String): CreateUglResult
}
