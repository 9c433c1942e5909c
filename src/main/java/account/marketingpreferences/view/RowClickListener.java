package account.marketingpreferences.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import app.brand.BrandEntity;
import sales.feed.BrandClickListener;
import sales.feed.SalesViewHolder;
import t4.FilterSelectionCallback;
import app.binding3.ThreeViewBinding;

/**
 * kind 0 expects (binding, group item, group holder). Any other kind expects (rail holder, brand
 * listener, brand).
 */
public final class RowClickListener implements View.OnClickListener {

  public final int kind;

  public final Object first;

  public final Object second;

  public final Object third;

  public RowClickListener(Object first, Object second, Object third, int kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  @Override
  public final void onClick(View view) {
    switch(kind) {
    case 0:
      {
        ThreeViewBinding binding = (ThreeViewBinding) first;
        PreferencesUiModel.PreferencesGroupUI item = (PreferencesUiModel.PreferencesGroupUI) second;
        PreferenceViewHolder.GroupViewHolder holder = (PreferenceViewHolder.GroupViewHolder) third;
        ((SwitchMaterial) binding.switchView).setChecked(!item.checked);
        // The switch was just set to the opposite of item.checked, not toggled from its on-screen
        // state. The listener gets the value read back from the holder's binding.
        FilterSelectionCallback listener = holder.listener;
        if (listener != null) {
          listener.onCheckedChanged(((SwitchMaterial) holder.binding.switchView).isChecked(), item.key);
        }
        return;
      }
    default:
      {
        RecyclerView.ViewHolder holder = (SalesViewHolder.RailViewHolder) first;
        BrandClickListener listener = (BrandClickListener) second;
        BrandEntity.Brand item = (BrandEntity.Brand) third;
        // -1 means the holder has no adapter position, for example after removal, so the click is
        // dropped.
        if (holder.getAdapterPosition() != -1 && listener != null) {
          listener.onBrandClicked(item, holder.getAdapterPosition());
        }
        return;
      }
    }
  }
}
