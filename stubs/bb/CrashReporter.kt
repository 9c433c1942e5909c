// Stand-in for the crash-reporting SDK's singleton (Firebase Crashlytics: getInstance, setUserId,
// setCustomKey), which is not on the class path and has no reporting service here. It keeps the
// user id and custom keys in memory, so what would be attached to the next crash report can be read.
package bb

class CrashReporter private constructor() {

    @Volatile
    var userId: String? = null
        private set

    val customKeys: MutableMap<String, String?> = java.util.Collections.synchronizedMap(LinkedHashMap())

    fun setUserId(id: String) {
        userId = id
    }

    fun setCustomKey(key: String, value: String?) {
        customKeys[key] = value
    }

    companion object {
        private val instance = CrashReporter()

        @JvmStatic
        fun getInstance(): CrashReporter = instance
    }
}
