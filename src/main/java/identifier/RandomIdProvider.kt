/*
 * Returns a fresh random version-4 UUID on every newId call.
 */
package identifier

import java.util.UUID

class RandomIdProvider() : IdProvider {
    override fun newId(): UUID = UUID.randomUUID()
}
