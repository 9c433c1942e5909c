/*
 * Handles a click on a single preference row. It sets the row's switch to the opposite of
 * item.checked rather than flipping what the switch currently shows. It then passes the item to
 * the owning holder's listener, if one is set.
 */
package account.marketingpreferences.view;

import android.view.View;

import androidx.fragment.app.y_2;

import com.google.android.material.switchmaterial.SwitchMaterial;
import app.binding3.ValueRowBinding;

public final class SwitchItemClickListener implements View.OnClickListener {

  public final ValueRowBinding binding;

  public final PreferencesUiModel.PreferencesItemUI item;

  public final PreferenceViewHolder.ItemViewHolder owner;

  public SwitchItemClickListener(ValueRowBinding binding, PreferencesUiModel.PreferencesItemUI item, PreferenceViewHolder.ItemViewHolder owner) {
    this.binding = binding;
    this.item = item;
    this.owner = owner;
  }

  @Override
  public final void onClick(View v) {
    ((SwitchMaterial) binding.switchView).setChecked(!item.checked);
    y_2 listener = owner.listener;
    if (listener != null) {
      listener.d(item);
    }
  }
}
