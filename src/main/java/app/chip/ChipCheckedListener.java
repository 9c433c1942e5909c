/*
 * Relays a checked-state change to the listener stored in the given chip's i_3 field, if one is
 * set.
 */
package app.chip;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public final class ChipCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;

    public ChipCheckedListener(Chip chip) {
        this.chip = chip;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        Chip chip1 = this.chip;
        // Throws NullPointerException here when chip is null, before the field is read.
        chip1.getClass();
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip1.i_3;
        // With no listener stored, the change is dropped silently.
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(compoundButton, z);
        }
    }
}
