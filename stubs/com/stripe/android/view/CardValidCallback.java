// Stand-in for Stripe's CardValidCallback: told by the card widget (CardMultilineWidget), after
// each edit, whether the card input is complete and valid, and which fields are not.
package com.stripe.android.view;

import java.util.Set;

public interface CardValidCallback {
    enum Fields { Number, Expiry, Cvc }

    void onInputChanged(boolean isValid, Set<? extends Fields> invalidFields);
}
