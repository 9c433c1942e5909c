/*
 * Adapts a Kotlin no-argument function into a dialog click listener, so a click on any button of
 * the dialog runs the stored action.
 */
package app.checkout.outcome;

import android.content.DialogInterface;

import com.dalterel.native_checkout.orderOutcome.view.OrderOutcomeFragment;

import kotlin.jvm.functions.Function0;


public final class DialogClickListener implements DialogInterface.OnClickListener {
	public final Function0 confirmAction;

	public DialogClickListener(Function0 dialogAction) {
		this.confirmAction = dialogAction;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		Function0 dialogAction = this.confirmAction;
		// A null action turns the click into a no-op instead of throwing.
		if (dialogAction != null) {
			dialogAction.invoke();
		}
	}
}
