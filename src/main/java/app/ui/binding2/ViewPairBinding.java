/*
 * View binding that keeps a root view and two other views; getRoot returns rootView, and the pair
 * are only kept as fields.
 */
package app.ui.binding2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ViewPairBinding implements ViewBinding {

    public final View rootView;

    public final View firstView;

    public final View secondView;

    public ViewPairBinding(View rootView, View firstView, View secondView) {
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
