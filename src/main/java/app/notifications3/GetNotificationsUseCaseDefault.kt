/*
 * Turns the repository's notification outcome into the app-level result. A network failure becomes
 * Error, and a parse failure becomes GenericError. A success with no items becomes Empty, and any
 * other success is copied field by field into NotificationItemResult.
 */
package app.notifications3

import notifications5.NotificationsRepository
import notifications5.NotificationsResult as RepositoryResult

class GetNotificationsUseCaseDefault(
    private val repository: NotificationsRepository
) : GetNotificationsUseCase {

    override suspend operator fun invoke(): NotificationsResult =
        when (val result = repository.getNotifications()) {
            RepositoryResult.NetworkError -> NotificationsResult.Error
            RepositoryResult.ParseError -> NotificationsResult.GenericError
            is RepositoryResult.Success ->
                if (result.notifications.isEmpty()) {
                    NotificationsResult.Empty
                } else {
                    NotificationsResult.Success(
                        result.notifications.map { (typeLabel, productSlug, designerSlug, productImage, price, priceOld, title, buyNowUrl, creationDateLabel, seen, productCategory, productId, isCheckOutAvailable) ->
                            NotificationItemResult(
                                typeLabel = typeLabel,
                                productSlug = productSlug,
                                designerSlug = designerSlug,
                                productImage = productImage,
                                price = price,
                                priceOld = priceOld,
                                title = title,
                                buyNowUrl = buyNowUrl,
                                creationDateLabel = creationDateLabel,
                                seen = seen,
                                productCategory = productCategory,
                                productId = productId,
                                isCheckOutAvailable = isCheckOutAvailable
                            )
                        }
                    )
                }
        }
}
