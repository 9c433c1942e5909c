package app.touch

import android.view.MotionEvent
import android.view.View

import app.inapp.ApiResponseMapper

class PressTouchListener(
    view: View,
    mapper: ApiResponseMapper
) : BaseTouchListener(view, mapper) {

    var callback : PressCallback? = null

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> callback?.onPress()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> callback?.onRelease()
        }
        // Always returns the base listener's result, so press callbacks never change whether the
        // event is consumed.
        return super.onTouch(v, event)
    }

    // Notified when the view is pressed and when the press ends or is cancelled.
    interface PressCallback {
        fun onPress()
        fun onRelease()
    }
}
