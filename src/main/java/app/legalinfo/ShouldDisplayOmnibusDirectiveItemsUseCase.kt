/*
 * Contract for deciding whether Omnibus Directive items are displayed.
 */
package app.legalinfo

interface ShouldDisplayOmnibusDirectiveItemsUseCase {
    suspend operator fun invoke(): OmnibusDirectiveItemsResult
}
