/*
 * Groups a title text, a RecyclerView list and a button under LayoutBinding, with no root view.
 * The constructor takes them in title, list, button order.
 */
package app.binding3;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import bindings.LayoutBinding;

public final class TitleListBinding implements LayoutBinding {
    public final MaterialButton button;
    public final RecyclerView list;
    public final MaterialTextView title;

    public TitleListBinding(MaterialTextView materialTextView, RecyclerView recyclerView, MaterialButton materialButton) {
        this.title = materialTextView;
        this.list = recyclerView;
        this.button = materialButton;
    }
}
