/*
 * Click listener for two kinds of list rows. It holds three untyped references whose types depend
 * on kind. Kind 0 handles a marketing preferences group header: it sets the header switch and
 * passes the group item to the holder's listener. Any other kind treats the values as a brand rail
 * row and reports the brand together with its adapter position.
 */
package account.marketingpreferences.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import app.brand.BrandEntity;
import sales.feed.BrandClickListener;
import sales.feed.SalesViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.dalterel.account.databinding.ItemHeaderMarketingPreferencesBinding;

public final class RowClickListener implements View.OnClickListener {

  public final int kind;

  public final Object first;

  public final Object second;

  public final Object third;

  /**
   * Kind comes last here, and first, second and third must match the casts in the chosen branch.
   */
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
        ItemHeaderMarketingPreferencesBinding binding = (ItemHeaderMarketingPreferencesBinding) first;
        PreferencesUiModel.PreferencesGroupUI item = (PreferencesUiModel.PreferencesGroupUI) second;
        PreferenceViewHolder.GroupViewHolder holder = (PreferenceViewHolder.GroupViewHolder) third;
        ((SwitchMaterial) binding.preferencesToggle).setChecked(!item.getEnabled());
        // The switch was just set to the opposite of the item's enabled value, not toggled from
        // its on-screen state. The listener gets the row's item.
        Function1<PreferencesUiModel.PreferencesGroupUI, Unit> listener = holder.getListener();
        // A holder without a listener still has its switch updated but reports nothing.
        if (listener != null) {
          listener.invoke(item);
        }
        return;
      }
    default:
      {
        RecyclerView.ViewHolder holder = (SalesViewHolder.RailViewHolder) first;
        BrandClickListener listener = (BrandClickListener) second;
        BrandEntity.Brand item = (BrandEntity.Brand) third;
        // -1 is RecyclerView.NO_POSITION, so clicks on a row that is no longer bound, such as one
        // being removed, are ignored; the position is read again for the call.
        if (holder.getAdapterPosition() != -1 && listener != null) {
          listener.onBrandClick(item, holder.getAdapterPosition());
        }
        return;
      }
    }
  }
}
