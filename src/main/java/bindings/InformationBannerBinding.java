package bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

/** The information banner of a user list's feed (ugl_feed_details_information_banner): its close icon. */
public final class InformationBannerBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayoutCompat root;
    public final View closeIcon;

    public InformationBannerBinding(LinearLayoutCompat root, View closeIcon) {
        this.root = root;
        this.closeIcon = closeIcon;
    }

    @NonNull
    @Override
    public LinearLayoutCompat getRoot() {
        return root;
    }
}
