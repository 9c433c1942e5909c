/*
 * Holds the views of the order details screen, found once, so the code that fills the screen
 * writes text and images straight into fields instead of searching the view tree. The scroll view
 * is the root, and the other twenty-eight views are public final fields, set once by the
 * constructor and never reassigned. Charges come as separate title and value views, and the
 * product has one set of views for its name, designer, size, image and two prices.
 */
package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * The order details screen (layout fragment_order_details), as OrderDetailsFragment looks its views
 * up: subTotal is the orderDetailsSubTotalValue view.
 */
public final class FragmentOrderDetailsBinding implements ViewBinding {
    /**
     * Private, unlike every other view here, so outside code reaches the root only through
     * getRoot.
     */
    @NonNull private final NestedScrollView rootView;
    @NonNull public final MaterialTextView billingAddressDetails;
    @NonNull public final MaterialTextView billingAddressTitle;
    /**
     * Dividers are typed as plain View, so only general View calls such as visibility apply to
     * them without a cast.
     */
    @NonNull public final View billingDivider;
    @NonNull public final View imageDivider;
    @NonNull public final MaterialTextView itemDesignerName;
    @NonNull public final MaterialTextView itemSize;
    @NonNull public final MaterialTextView itemTitle;
    /**
     * Each charge keeps its title and its value in two fields, so a row's label and amount are set
     * separately.
     */
    @NonNull public final MaterialTextView orderDetailsDutyTitle;
    @NonNull public final MaterialTextView orderDetailsDutyValue;
    @NonNull public final MaterialTextView orderDetailsHelpDesc;
    /**
     * A second promotion row beside orderDetailsPromotionTitle and orderDetailsPromotionValue,
     * with its own title and value views.
     */
    @NonNull public final MaterialTextView orderDetailsLystPromotionTitle;
    @NonNull public final MaterialTextView orderDetailsLystPromotionValue;
    @NonNull public final MaterialTextView orderDetailsPromotionTitle;
    @NonNull public final MaterialTextView orderDetailsPromotionValue;
    @NonNull public final MaterialTextView orderDetailsShippingTitle;
    @NonNull public final MaterialTextView orderDetailsShippingValue;
    /**
     * Unlike the other charges, it has no title field here, so only the amount view can be reached
     * from code.
     */
    @NonNull public final MaterialTextView subTotal;
    @NonNull public final MaterialTextView orderDetailsTotalTitle;
    @NonNull public final MaterialTextView orderDetailsTotalValue;
    @NonNull public final MaterialTextView orderNumber;
    @NonNull public final MaterialTextView orderStatus;
    @NonNull public final MaterialTextView orderStatusDescription;
    @NonNull public final MaterialTextView originalPrice;
    @NonNull public final AppCompatImageView productImage;
    /**
     * Kept next to originalPrice as its own view. The binding only stores both, and which one
     * shows is up to the code filling the screen.
     */
    @NonNull public final MaterialTextView salePrice;
    @NonNull public final MaterialTextView shippingAddressDetails;
    @NonNull public final MaterialTextView shippingAddressTitle;
    @NonNull public final View shippingDivider;

    /**
     * Stores every argument in the field of the same name, root first and then the rest in field
     * order. Many arguments share the MaterialTextView type, so two swapped at the call site still
     * compile and put data in the wrong view. The NonNull marks are only read by tools, so a null
     * would be stored here and fail later when used.
     */
    public FragmentOrderDetailsBinding(@NonNull NestedScrollView rootView,
            @NonNull MaterialTextView billingAddressDetails,
            @NonNull MaterialTextView billingAddressTitle,
            @NonNull View billingDivider,
            @NonNull View imageDivider,
            @NonNull MaterialTextView itemDesignerName,
            @NonNull MaterialTextView itemSize,
            @NonNull MaterialTextView itemTitle,
            @NonNull MaterialTextView orderDetailsDutyTitle,
            @NonNull MaterialTextView orderDetailsDutyValue,
            @NonNull MaterialTextView orderDetailsHelpDesc,
            @NonNull MaterialTextView orderDetailsLystPromotionTitle,
            @NonNull MaterialTextView orderDetailsLystPromotionValue,
            @NonNull MaterialTextView orderDetailsPromotionTitle,
            @NonNull MaterialTextView orderDetailsPromotionValue,
            @NonNull MaterialTextView orderDetailsShippingTitle,
            @NonNull MaterialTextView orderDetailsShippingValue,
            @NonNull MaterialTextView subTotal,
            @NonNull MaterialTextView orderDetailsTotalTitle,
            @NonNull MaterialTextView orderDetailsTotalValue,
            @NonNull MaterialTextView orderNumber,
            @NonNull MaterialTextView orderStatus,
            @NonNull MaterialTextView orderStatusDescription,
            @NonNull MaterialTextView originalPrice,
            @NonNull AppCompatImageView productImage,
            @NonNull MaterialTextView salePrice,
            @NonNull MaterialTextView shippingAddressDetails,
            @NonNull MaterialTextView shippingAddressTitle,
            @NonNull View shippingDivider) {
        this.rootView = rootView;
        this.billingAddressDetails = billingAddressDetails;
        this.billingAddressTitle = billingAddressTitle;
        this.billingDivider = billingDivider;
        this.imageDivider = imageDivider;
        this.itemDesignerName = itemDesignerName;
        this.itemSize = itemSize;
        this.itemTitle = itemTitle;
        this.orderDetailsDutyTitle = orderDetailsDutyTitle;
        this.orderDetailsDutyValue = orderDetailsDutyValue;
        this.orderDetailsHelpDesc = orderDetailsHelpDesc;
        this.orderDetailsLystPromotionTitle = orderDetailsLystPromotionTitle;
        this.orderDetailsLystPromotionValue = orderDetailsLystPromotionValue;
        this.orderDetailsPromotionTitle = orderDetailsPromotionTitle;
        this.orderDetailsPromotionValue = orderDetailsPromotionValue;
        this.orderDetailsShippingTitle = orderDetailsShippingTitle;
        this.orderDetailsShippingValue = orderDetailsShippingValue;
        this.subTotal = subTotal;
        this.orderDetailsTotalTitle = orderDetailsTotalTitle;
        this.orderDetailsTotalValue = orderDetailsTotalValue;
        this.orderNumber = orderNumber;
        this.orderStatus = orderStatus;
        this.orderStatusDescription = orderStatusDescription;
        this.originalPrice = originalPrice;
        this.productImage = productImage;
        this.salePrice = salePrice;
        this.shippingAddressDetails = shippingAddressDetails;
        this.shippingAddressTitle = shippingAddressTitle;
        this.shippingDivider = shippingDivider;
    }

    /**
     * Narrows the ViewBinding return type to NestedScrollView, so callers can use scroll methods
     * on the root without a cast.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }
}
