package app.checkout.outcome;

import android.content.DialogInterface;

import com.dalterel.native_checkout.orderOutcome.view.OrderOutcomeFragment;

import ew.a_2;

import mw.i_2;

/**
 * Runs the confirm action when a dialog button is clicked. The button index is ignored, and a null
 * action makes the click a no-op.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
	public final a_2 confirmAction;

	public DialogClickListener(a_2 dialogAction) {
		this.confirmAction = dialogAction;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		a_2 dialogAction = this.confirmAction;
		// reading the static field forces OrderOutcomeFragment's class initialisation
		i_2<Object>[] properties = OrderOutcomeFragment.delegatedProperties;
		if (dialogAction != null) {
			dialogAction.invoke();
		}
	}
}
