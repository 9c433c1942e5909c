/*
 * Declares binding calls for an AppCompatActivity and for a MonitoredActivity's view model.
 */
package app.navigation2

import app.util2.MonitoredActivity

interface ActivityBindings {
    fun bindActivity(activity: androidx.appcompat.app.AppCompatActivity)
    fun bindViewModel(activity: MonitoredActivity)
}
