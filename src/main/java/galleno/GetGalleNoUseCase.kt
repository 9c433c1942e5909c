/*
 * Contract for loading the full brand category list and its outcome.
 */
package galleno

interface GetGalleNoUseCase {
    suspend operator fun invoke(): GalleNoResult
}
