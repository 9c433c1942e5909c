/*
 * Groups eight AccountSingleLineItemView rows under the LayoutBinding type. Unlike the ViewBinding
 * classes here, it exposes no root view, only the rows, stored as given.
 */
package app.binding3;

import com.dalterel.account.accountSingleItemView.AccountSingleLineItemView;

import bindings.LayoutBinding;

public final class EightItemsBinding implements LayoutBinding {
    public final AccountSingleLineItemView itemEight;
    public final AccountSingleLineItemView itemFive;
    public final AccountSingleLineItemView itemFour;
    public final AccountSingleLineItemView itemOne;
    public final AccountSingleLineItemView itemSeven;
    public final AccountSingleLineItemView itemSix;
    public final AccountSingleLineItemView itemThree;
    public final AccountSingleLineItemView itemTwo;

    /**
     * The n-th argument becomes item n, from itemOne to itemEight. The fields are declared in
     * alphabetical order, so read this constructor, not the field list, to see which argument
     * fills which row.
     */
    public EightItemsBinding(AccountSingleLineItemView accountSingleLineItemView, AccountSingleLineItemView accountSingleLineItemView2,
                             AccountSingleLineItemView accountSingleLineItemView3, AccountSingleLineItemView accountSingleLineItemView4,
                             AccountSingleLineItemView accountSingleLineItemView5, AccountSingleLineItemView accountSingleLineItemView6,
                             AccountSingleLineItemView accountSingleLineItemView7, AccountSingleLineItemView accountSingleLineItemView8) {
        this.itemOne = accountSingleLineItemView;
        this.itemTwo = accountSingleLineItemView2;
        this.itemThree = accountSingleLineItemView3;
        this.itemFour = accountSingleLineItemView4;
        this.itemFive = accountSingleLineItemView5;
        this.itemSix = accountSingleLineItemView6;
        this.itemSeven = accountSingleLineItemView7;
        this.itemEight = accountSingleLineItemView8;
    }
}
