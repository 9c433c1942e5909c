package app.permission

import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

/**
 * Runs Android permission requests and triggers a callback on results.
 */
internal class PermissionRequester(
    private val fragmentRef: WeakReference<Fragment>
) {
	/** Permission requests to run on the next [request] call. */
	val requests = arrayListOf<PermissionRequest>()
	private var callback: (Boolean) -> Unit = {}
	/**
	 * Must register before the fragment starts; null if the fragment is already gone, so no dialog
	 * ever launches.
	 */
	private val launcher = fragmentRef.get()?.registerForActivityResult(
		ActivityResultContracts.RequestMultiplePermissions(),
		::onResult
	)

	/**
	 * Requests all registered permissions
	 */
	fun request(callback: (Boolean) -> Unit) {
		// Kept even when the fragment is gone below, though then it is not called.
		this@PermissionRequester.callback = callback
		val fragment = fragmentRef.get() ?: return

		// An empty request list counts as approved and reports true with no dialog.
		val arePermissionsAlreadyApproved = requests.all {
			it.permissions.all { permission ->
				ContextCompat.checkSelfPermission(fragment.requireContext(), permission) == PackageManager.PERMISSION_GRANTED
			}
		}
		when {
			// if all permissions are already available, there is no need to launch the
			// permission dialogs. Just return 'true' to the ResultsCallback
			arePermissionsAlreadyApproved -> onResult(collectPermissions().associate {
				it to true
			})
			else -> launcher?.launch(collectPermissions())
		}
	}

	/**
	 * Joins all permissions from all registered requests.
	 */
	private fun collectPermissions(): Array<String> = requests
		.fold(arrayListOf<String>()) { result: ArrayList<String>, permissionRequest: PermissionRequest ->
			result.addAll(permissionRequest.permissions)
			result
		}.toTypedArray()

	/**
	 * Notifies the callback with proper value depending on the granted results of all permissions.
	 */
	fun onResult(map: Map<String, Boolean>) {
		callback(map.all(Map.Entry<String, Boolean>::value))
		// Requests and callback are reset, so requests must be added again before the next call.
		requests.clear()
		callback = {}
	}
}
