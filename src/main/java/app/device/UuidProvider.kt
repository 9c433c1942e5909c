/*
 * Contract for supplying UUIDs, so their creation can be swapped out.
 */
package app.device

import java.util.UUID

interface UuidProvider {
    fun getUuid(): UUID
}
