package ids

import app.device.UuidProvider
import java.util.UUID

/**
 * Gives each data-lake event a new random id.
 */
class ProductSummary : UuidProvider {
    override fun getUuid(): UUID = UUID.randomUUID()
}
