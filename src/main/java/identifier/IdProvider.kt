/*
 * Abstraction for producing new UUIDs, so callers do not depend on one generator.
 */
package identifier

import java.util.UUID

interface IdProvider {
    fun newId(): UUID
}
