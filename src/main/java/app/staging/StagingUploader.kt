package app.staging

import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import app.internal.HttpMethod
import app.internal.MarketingPreference
import app.internal.Session
import app.ui2.GraphCallback
import com.facebook.FacebookException
import java.io.File
import java.io.FileNotFoundException

/**
 * Utility class for uploading staging resource images.
 */
object StagingUploader {

    /**
     * Creates request for uploading the image file to a staging server.
     */
    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun createStagingRequest(session: Session, imageUri: Uri, callback: GraphCallback?): MarketingPreference {
        // Every accepted Uri produces a POST to "me/staging_resources" with the resource under the
        // single "file" key.
        val method = HttpMethod.POST
        val path = imageUri.path
        val imageStream = if ("file".equals(imageUri.scheme, ignoreCase = true) && path != null) {
            //Create stream for file path and wrap it within ParcelableResource for saving to a Parcel.
            val pfd = ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.MODE_READ_ONLY)
            val pr = MarketingPreference.ParcelableResource(pfd)

            //Put the wrapped resource under the "file" key.
            val parameters = Bundle(1)
            parameters.putParcelable("file", pr)

            MarketingPreference(session, "me/staging_resources", parameters, method, callback)
        } else if ("content".equals(imageUri.scheme, ignoreCase = true)) {
            // Content Uris are wrapped as-is; no stream is opened here.
            val pr = MarketingPreference.ParcelableResource(imageUri)

            val parameters = Bundle(1)
            parameters.putParcelable("file", pr)

            MarketingPreference(session, "me/staging_resources", parameters, method, callback)
        } else {
            // Any other scheme, including a null one, is rejected.
            throw FacebookException("The image Uri must be either a file:// or content:// Uri")
        }

        return imageStream
    }
}
