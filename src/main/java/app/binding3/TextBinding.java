/*
 * Binds a country list item. inflate creates the layout, attaches it to a parent if asked, and
 * looks up its one required text view, failing at once if that view is absent.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.dalterel.lystapp.R;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class TextBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialTextView text;

    public TextBinding(ConstraintLayout constraintLayout, MaterialTextView materialTextView) {
        this.root = constraintLayout;
        this.text = materialTextView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /** Inflates item_country for parent, adds it there when attachToParent, and binds its name view. */
    public static TextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the inflated root itself rather than the
        // parent, which is what allows the cast to ConstraintLayout. Attaching is then done by
        // hand below, and a null parent with attachToParent true fails at addView.
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.item_country, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        MaterialTextView text = ViewBindings.findChildViewById(root, R.id.countrySelectionItemName);
        // A layout lacking that id stops here with a NullPointerException naming the missing
        // resource, instead of yielding a binding whose text is null.
        if (text == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.countrySelectionItemName)));
        }
        return new TextBinding(root, text);
    }
}
