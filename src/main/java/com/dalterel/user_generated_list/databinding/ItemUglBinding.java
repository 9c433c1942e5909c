/*
 * Binds one save-to-list row whose only view is a UglCard that is also its root. inflate is the
 * only factory. It inflates item_ugl unattached, optionally adds it to parent, then requires the
 * result to be a UglCard.
 */
package com.dalterel.user_generated_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalterel.design.ugl.UglCard;
import com.dalterel.lystapp.R;

/**
 * One row of the save-to-list sheet (item_ugl): a list card, which is also the row's root.
 */
public final class ItemUglBinding implements androidx.viewbinding.ViewBinding {
    public final UglCard uglCard;

    private ItemUglBinding(UglCard uglCard) {
        this.uglCard = uglCard;
    }

    @NonNull
    @Override
    public UglCard getRoot() {
        return uglCard;
    }

    @NonNull
    public static ItemUglBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets parent supply layout params without attaching;
        // attachment is then done explicitly below, so parent must be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.item_ugl, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // A root that is not a UglCard is rejected with NullPointerException("rootView") rather
        // than a ClassCastException.
        if (!(root instanceof UglCard)) {
            throw new NullPointerException("rootView");
        }
        return new ItemUglBinding((UglCard) root);
    }
}
