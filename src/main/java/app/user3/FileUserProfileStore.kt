/*
 * Stores a UserProfileJson as Gson JSON in user.json under the app's cache directory, replacing
 * the file's text on each save. load turns a missing file, blank text or malformed JSON into a
 * profile with every field null, and logs only the malformed case.
 */
package app.user3

import android.content.Context
import app.logging.LogRegistry
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.io.File

/**
 * Implementation of UserProfileStore to read/write from a file cache
 */
class FileUserProfileStore(
    context: Context,
    private val gson: Gson,
) : UserProfileStore {

    /**
     * Only the directory is kept. The file is resolved on every call, so a file deleted between
     * calls is created again on the next save.
     */
    private val cacheFile = context.cacheDir

    override fun save(userProfile: UserProfileJson) {
        val file = File(cacheFile, FILE_NAME)

        if (!file.exists()) {
            file.createNewFile()
        }

        val userJson = gson.toJson(userProfile)

        file.writeText(userJson)
    }

    override fun load(): UserProfileJson {
        val userProfileJson = File(cacheFile, FILE_NAME)
        if (!userProfileJson.exists()) { return UserProfileJson(null, null, null, null, null, null, null, null) }

        val userJson = userProfileJson.readText()

        var cachedUserProfile: UserProfileJson
        if (userJson.isBlank()) { return UserProfileJson(null, null, null, null, null, null, null, null) }

        // Only JsonSyntaxException is caught, so read errors and other Gson failures still reach
        // the caller.
        try {
            cachedUserProfile = gson.fromJson(userJson, UserProfileJson::class.java)
        } catch (e: JsonSyntaxException) {
            LogRegistry.Logger.error(TAG, e)

            cachedUserProfile = UserProfileJson(null, null, null, null, null, null, null, null)
        }

        return cachedUserProfile
    }

    companion object {
        private const val FILE_NAME = "user.json"
        private const val TAG = "UserProfileCache"
    }
}
