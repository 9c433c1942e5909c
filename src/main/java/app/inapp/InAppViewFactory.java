/*
 * Builds one view factory per in-app message type at construction and returns the factory that
 * matches a message's type. getView switches on the ordinal of the message type, so the mapping
 * follows the enum's declaration order. Types without a case get null.
 */
package app.inapp;

import android.app.Activity;
import android.content.Context;

import app.banner.BannerViewFactory;
import app.factories.FullViewFactory;
import app.factories.HtmlViewFactory;
import app.factories.SlideupViewFactory;
import app.messages.InAppMessageModel;
import app.modal.ModalViewFactory;
import app.support.checks.CommonUtils;
import app.util.AppHelpers;
import app.feed.scroll.UserGeneratedListMapper;
import app.touch.BackButtonHandler;
import app.dialog.DialogHelper;

import r6.a0_2;

public class InAppViewFactory {

    public static final String TAG = a0_2.h(InAppViewFactory.class);

    public Context context;
    public Activity activity;
    public boolean enabled = true;
    public final CommonUtils controller;
    public final ModalViewFactory modalViewFactory;
    public final BannerViewFactory bannerViewFactory;
    public final AppHelpers imageViewFactory;
    public final SlideupViewFactory slideupViewFactory;
    public final FullViewFactory fullViewFactory;
    public final HtmlViewFactory htmlViewFactory;
    public final DialogHelper startupViewFactory;
    public final UserGeneratedListMapper cardViewFactory;

    /**
     * The slide-up and full factories are given the same BackButtonHandler instance rather than
     * one each.
     */
    public InAppViewFactory() {
        BackButtonHandler backButtonHandler = new BackButtonHandler();
        this.controller = new CommonUtils(0);
        this.modalViewFactory = new ModalViewFactory();
        this.bannerViewFactory = new BannerViewFactory();
        this.imageViewFactory = new AppHelpers();
        this.slideupViewFactory = new SlideupViewFactory(backButtonHandler);
        this.fullViewFactory = new FullViewFactory(backButtonHandler);
        this.htmlViewFactory = new HtmlViewFactory();
        this.startupViewFactory = new DialogHelper();
        this.cardViewFactory = new UserGeneratedListMapper();
    }

    public final MessageViewFactory getView(InAppMessageModel inAppMessage) {
        MessageViewFactory view;
        // Ordinals 0 to 4 map to the modal, banner, image, slide-up and full factories, so
        // reordering the type enum would change this mapping without any error.
        switch (inAppMessage.getMessageType().ordinal()) {
            case 0:
                view = this.modalViewFactory;
                break;
            case 1:
                view = this.bannerViewFactory;
                break;
            case 2:
                view = this.imageViewFactory;
                break;
            case 3:
                view = this.slideupViewFactory;
                break;
            case 4:
                view = this.fullViewFactory;
                break;
            // Any other ordinal passes a failure message tagged with TAG to a0_2.m and returns
            // null, so callers must handle a missing factory.
            default:
                a0_2.m(TAG, "Failed to find view factory for in-app message with type: " + inAppMessage.getMessageType());
                view = null;
        }

        return view;
    }

}
