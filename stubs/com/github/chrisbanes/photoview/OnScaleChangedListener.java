// Stand-in for the listener of com.github.chrisbanes:PhotoView (served only by JitPack, not by the
// build's repository): told each time the user's pinch changes the photo's scale.
package com.github.chrisbanes.photoview;

public interface OnScaleChangedListener {
    /** scaleFactor is this step's change; focusX/focusY the pinch centre in view coordinates. */
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
