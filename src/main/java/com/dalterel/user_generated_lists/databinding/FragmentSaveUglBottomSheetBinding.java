package com.dalterel.user_generated_lists.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.dalterel.lystapp.R;

/**
 * Views of fragment_save_ugl_bottom_sheet: the title row with its close icon and the list of lists.
 */
public final class FragmentSaveUglBottomSheetBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayout rootView;
    public final TextView saveListTitle;
    public final ImageView saveListTitleIcon;
    public final RecyclerView uglRecycler;

    private FragmentSaveUglBottomSheetBinding(LinearLayout rootView, TextView saveListTitle, ImageView saveListTitleIcon, RecyclerView uglRecycler) {
        this.rootView = rootView;
        this.saveListTitle = saveListTitle;
        this.saveListTitleIcon = saveListTitleIcon;
        this.uglRecycler = uglRecycler;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSaveUglBottomSheetBinding bind(@NonNull View rootView) {
        int id = R.id.saveListTitle;
        TextView saveListTitle = ViewBindings.findChildViewById(rootView, id);
        if (saveListTitle != null) {
            id = R.id.saveListTitleIcon;
            ImageView saveListTitleIcon = ViewBindings.findChildViewById(rootView, id);
            if (saveListTitleIcon != null) {
                id = R.id.uglRecycler;
                RecyclerView uglRecycler = ViewBindings.findChildViewById(rootView, id);
                if (uglRecycler != null) {
                    return new FragmentSaveUglBottomSheetBinding((LinearLayout) rootView, saveListTitle, saveListTitleIcon, uglRecycler);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
