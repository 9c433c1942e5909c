package com.dalterel.lystapp.auth

import android.os.Handler
import android.os.Looper
import com.facebook.FacebookRequestError
import com.facebook.GraphRequest
import com.facebook.GraphRequestAsyncTask
import com.facebook.GraphResponse
import org.json.JSONObject
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject

/**
 * Stand-in for Facebook's Graph API, which the SDK reaches over https on Facebook's servers: a request
 * sent with executeAsync is answered on the main thread instead. "me" answers the access token's own
 * user (the id that Facebook's login gave the token); any other path is answered with an error.
 */
@Implements(GraphRequest::class)
class FacebookGraphStandIn {
    @RealObject
    private lateinit var request: GraphRequest

    @Implementation
    fun executeAsync(): GraphRequestAsyncTask {
        val token = request.accessToken
        val response = if (request.graphPath == "me" && token != null) {
            val me = JSONObject().put("id", token.userId)
            GraphResponse(request, null, me.toString(), me)
        } else {
            GraphResponse(request, null, FacebookRequestError(-1, "NotServed", "${request.graphPath} is not served here"))
        }
        Handler(Looper.getMainLooper()).post { request.callback?.onCompleted(response) }
        return GraphRequestAsyncTask(request)
    }
}
