package app.permission

import android.Manifest

/**
 * Represents an Android permission request.
 * @see PermissionRequester
 */
sealed class PermissionRequest(val permissions: Array<String>) {
	/** Requests the POST_NOTIFICATIONS permission. */
	object PostNotificationsPermission : PermissionRequest(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
}
