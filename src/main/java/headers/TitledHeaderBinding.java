/*
 * Holds the three views of a header with a subtitle and a title, as the caller hands them in;
 * getRoot returns the root view given at construction, and nothing is inflated or looked up here.
 */
package headers;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;

/** A header with a title and a subtitle (ugl_feed_details_related_products_header). */
public final class TitledHeaderBinding implements androidx.viewbinding.ViewBinding {
    public final View root;
    public final MaterialTextView subtitle;
    public final MaterialTextView title;

    public TitledHeaderBinding(View root, MaterialTextView subtitle, MaterialTextView title) {
        this.root = root;
        this.subtitle = subtitle;
        this.title = title;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
