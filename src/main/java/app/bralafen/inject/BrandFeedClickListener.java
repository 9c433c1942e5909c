/*
 * One dialog click listener serves two kinds of dialog, chosen by the int passed at construction
 * together with the object it acts on.
 */
package app.bralafen.inject;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.dalterel.bralafen.searchbrand.SearchBrandFeedFragment;
import com.dalterel.bralafen.searchbrand.SearchBrandFeedViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

public final class BrandFeedClickListener implements DialogInterface.OnClickListener {
    public final int type;
    /**
     * Its runtime type must match type: a SearchBrandFeedFragment for 0, a JsResult otherwise. A
     * mismatch fails with ClassCastException only when the dialog is clicked.
     */
    public final Object target;

    public BrandFeedClickListener(Object object, int n) {
        this.type = n;
        this.target = object;
    }

    // type 0 handles the brand feed dialog, any other type forwards a JS dialog result
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch(this.type) {
            case 0: {
                SearchBrandFeedFragment fragment = (SearchBrandFeedFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The clicked button index is ignored. The follow action gets the fragment and the
                // follow button from the fragment's current binding.
                new FollowClickAction(fragment, fragment.getBinding().followBrandLayout.searchFollowButton).invoke();
                return;
            }
            default: {
                ((JsResult) this.target).confirm();
                return;
            }
        }
    }
}
