/*
 * View binding whose only view, a TextSwitcher, is also its root.
 */
package app.ui.binding2;

import android.widget.TextSwitcher;

import androidx.viewbinding.ViewBinding;

public final class TextSwitcherBinding implements ViewBinding {

    public final TextSwitcher textSwitcher;

    public TextSwitcherBinding(TextSwitcher textSwitcher) {
        this.textSwitcher = textSwitcher;
    }

    @Override
    public TextSwitcher getRoot() {
        return textSwitcher;
    }
}
