package app.constants

import app.events2.EventQueries
import advancedfilters.BaseComponent

/**
 * Implementers must supply eventStore on top of the BaseComponent members.
 */
interface DataLakeComponent : BaseComponent {
    val eventStore: EventQueries
}
