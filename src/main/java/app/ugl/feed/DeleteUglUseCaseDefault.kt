package app.ugl.feed

import app.ugl.UglApi
import app.ugl.UiState

class DeleteUglUseCaseDefault(
    repository: UglApi
) : DeleteUglUseCase {

    private val repository: UglApi = repository

    override suspend fun deleteUgl(userId: String, listId: String, slug: String): DeleteUglResult {
        // Maps each UiState from deleteUgl to a DeleteUglResult; with no else branch, a new
        // state needs its own case.
        return when (repository.deleteUgl(userId, listId, slug)) {
            UiState.Idle ->
                DeleteUglResult.DeletedUgl
            UiState.Loading ->
                DeleteUglResult.FailedDelete
            UiState.Error ->
                DeleteUglResult.ForbiddenDelete
        }
    }
}
