/*
 * Before each draw, copies q's rotation into j when it has changed and then calls m(); returning
 * true lets the draw proceed.
 */
package ui.fab;

import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.d_2;

public final class RotationWatcher implements ViewTreeObserver.OnPreDrawListener {
    public final d_2 fab;

    public RotationWatcher(d_2 fab) {
        this.fab = fab;
    }

    @Override
    public final boolean onPreDraw() {
        d_2 impl = this.fab;
        float rotation = impl.q.getRotation();
        if (impl.j != rotation) {
            impl.j = rotation;
            impl.m();
        }
        return true;
    }
}
