package app.deeplink

/**
 * Resolves a link with the backend and keeps the destination for the screen that opens next.
 */
interface ResolveDeeplinkUseCase {
    suspend fun resolve(deeplink: String)
}
