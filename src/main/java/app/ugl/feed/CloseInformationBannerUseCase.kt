/*
 * Contract for dismissing the information banner, called directly as a function.
 */
package app.ugl.feed

 interface CloseInformationBannerUseCase {
    operator fun invoke()
}
