/*
 * One LiveData observer class shared by four callers. The int given at construction picks how the
 * emitted value is cast and which target receives it. For type 1, type 2 and any other value, the
 * target and value go to a static method on PaymentSheetActivity, CardDataCollectionFragment or
 * PaymentFlowActivity. Type 0 serves a FragmentViewBindingDelegate.
 */
package app.ui.observers;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.dalterel.ui_binding.FragmentViewBindingDelegate;
import com.dalterel.ui_binding.FragmentViewBindingDelegate$1$viewLifecycleOwnerLiveDataObserver$1$1;
import com.dalterel.ui_binding.FragmentViewBindingDelegate$1$viewLifecycleOwnerLiveDataObserver$1$2;
import com.stripe.android.paymentsheet.PaymentSheetActivity;
import com.stripe.android.paymentsheet.PaymentSheetResult;
import com.stripe.android.paymentsheet.paymentdatacollection.CardDataCollectionFragment;
import com.stripe.android.view.PaymentFlowActivity;

import kotlin.jvm.internal.Intrinsics;

import sv.i_2;

public final class LifecycleLiveDataObserver implements Observer {
    public final int type;
    public final Object target;

    public LifecycleLiveDataObserver(Object object, int n) {
        this.type = n;
        this.target = object;
    }

    // type selects which wrapped callback receives the changed value
    @Override
    public final void onChanged(Object object) {
        switch(this.type) {
            // Although default is listed first, it is taken only for types other than 0, 1 and 2,
            // such as 3 or -1. The value must then be an i_2.
            default: {
                PaymentFlowActivity.j(((PaymentFlowActivity)this.target), ((i_2)object));
                return;
            }
            case 2: {
                CardDataCollectionFragment.l(((CardDataCollectionFragment)this.target), ((Boolean)object));
                return;
            }
            case 1: {
                PaymentSheetActivity.y(((PaymentSheetActivity)this.target), ((PaymentSheetResult)object));
                return;
            }
            case 0: {
                FragmentViewBindingDelegate delegate = (FragmentViewBindingDelegate) this.target;
                LifecycleOwner owner = (LifecycleOwner) object;
                Intrinsics.checkNotNullParameter(delegate, "this$0");
                // A null owner is ignored. Each non-null emission builds two new observer objects
                // for the delegate and passes them to the owner's lifecycle. Emitting the same
                // owner twice passes them again.
                if (owner != null) {
                    owner.getLifecycle()
                            .a(new FragmentViewBindingDelegate$1$viewLifecycleOwnerLiveDataObserver$1$1(delegate));
                    owner.getLifecycle()
                            .a(new FragmentViewBindingDelegate$1$viewLifecycleOwnerLiveDataObserver$1$2(delegate));
                }
                return;
            }
        }
    }
}
