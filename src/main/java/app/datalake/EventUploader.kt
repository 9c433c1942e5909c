/*
 * Contract for sending event and screen-view lists that returns whether the upload succeeded.
 */
package app.datalake

interface EventUploader {
    fun sendEvents(events: ArrayList<*>, screenViews: ArrayList<*>): Boolean
}
