/*
 * Adapts a Kotlin no-argument function to a dialog button listener, running it on each click
 * whatever the dialog or button.
 */
package app.checkout.shipping;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class ActionClickListener implements DialogInterface.OnClickListener {
  public final Function0 action;

  @Override
  public final void onClick(DialogInterface dialog, int i) {
    action.invoke();
  }

  public ActionClickListener(Function0 action) {
    this.action = action;
  }
}
