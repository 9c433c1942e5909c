/*
 * Holds the views of an account details section: a LinearLayout container with six
 * AccountSingleLineItemView rows, a MaterialButton and a caption MaterialTextView. The constructor
 * only stores the references it is given, and getRoot returns the container. Whoever inflates the
 * layout must therefore look the views up and pass them in.
 */
package app.binding3;

import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.dalterel.account.accountSingleItemView.AccountSingleLineItemView;

import androidx.viewbinding.ViewBinding;

public final class AccountDetailsBinding implements ViewBinding {
    public final MaterialButton button;
    public final MaterialTextView caption;
    public final LinearLayout container;
    public final AccountSingleLineItemView primaryItem;
    public final AccountSingleLineItemView quaternaryItem;
    public final AccountSingleLineItemView quinaryItem;
    public final AccountSingleLineItemView secondaryItem;
    public final AccountSingleLineItemView senaryItem;
    public final AccountSingleLineItemView tertiaryItem;

    /**
     * Parameters come in a different order from the field declarations: the button first, then the
     * six rows from primary to senary, then the caption, and the container last. Swapping two row
     * arguments still compiles but binds the wrong rows.
     */
    public AccountDetailsBinding(MaterialButton materialButton, AccountSingleLineItemView accountSingleLineItemView,
                                 AccountSingleLineItemView accountSingleLineItemView2, AccountSingleLineItemView accountSingleLineItemView3,
                                 AccountSingleLineItemView accountSingleLineItemView4, AccountSingleLineItemView accountSingleLineItemView5,
                                 AccountSingleLineItemView accountSingleLineItemView6, MaterialTextView materialTextView,
                                 LinearLayout linearLayout) {
        this.button = materialButton;
        this.primaryItem = accountSingleLineItemView;
        this.secondaryItem = accountSingleLineItemView2;
        this.tertiaryItem = accountSingleLineItemView3;
        this.quaternaryItem = accountSingleLineItemView4;
        this.quinaryItem = accountSingleLineItemView5;
        this.senaryItem = accountSingleLineItemView6;
        this.caption = materialTextView;
        this.container = linearLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return container;
    }
}
