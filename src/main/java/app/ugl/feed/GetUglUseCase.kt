/*
 * Contract for loading the list items for a slug, returning GetUglResult.
 */
package app.ugl.feed

interface GetUglUseCase {

  suspend operator fun invoke(slug: String): GetUglResult

}
