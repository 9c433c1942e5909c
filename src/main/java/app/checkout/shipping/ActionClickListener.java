package app.checkout.shipping;

import android.content.DialogInterface;

/**
 * Runs the stored action whichever dialog button is pressed. The button index is ignored.
 */
public final class ActionClickListener implements DialogInterface.OnClickListener {
  public final ew.a_2 action;

  @Override
  public final void onClick(DialogInterface dialog, int i) {
    action.invoke();
  }

  public ActionClickListener(ew.a_2 action) {
    this.action = action;
  }
}
