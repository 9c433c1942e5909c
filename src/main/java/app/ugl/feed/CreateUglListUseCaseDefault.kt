/*
 * Implements CreateUglListUseCase by calling UglApi.createUgl and translating the API's own
 * CreateUglResult into this package's CreateUglResult. The import alias CreateUglResponse keeps
 * the two same-named types apart.
 */
package app.ugl.feed

import app.ugl.CreateUglResult as CreateUglResponse
import app.ugl.UglApi

class CreateUglListUseCaseDefault(
    repository: UglApi
) : CreateUglListUseCase {

    private val repository: UglApi = repository

    /**
     * The when has no else branch, so the compiler requires the three listed API outcomes to cover
     * every case.
     */
    override suspend fun createUgl(userId: String, listName: String): CreateUglResult {
        return when (repository.createUgl(userId, listName)) {
            CreateUglResponse.Success ->
                CreateUglResult.CreatedUgl
            CreateUglResponse.NetworkError ->
                CreateUglResult.InvalidUgl
            CreateUglResponse.Failure ->
                CreateUglResult.DuplicateUgl
        }
    }
}
