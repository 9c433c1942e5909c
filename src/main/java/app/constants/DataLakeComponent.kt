/*
 * Exposes the event query set on an SQLDelight transacter.
 */
package app.constants

import app.events2.EventQueries
import com.squareup.sqldelight.Transacter as BaseComponent

interface DataLakeComponent : BaseComponent {
    val eventStore: EventQueries
}
