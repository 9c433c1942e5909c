/*
 * Contract for reading whether the information banner should currently be shown.
 */
package app.ugl.feed

interface GetInformationBannerUseCase {
    operator fun invoke(): InformationBannerResult
}
