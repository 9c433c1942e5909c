/*
 * Lists the actions an analytics event can report, each carrying a fixed string value.
 */
package app.constants

/**
 * Most values are the lowercase constant name, but several differ, so read value rather than
 * deriving it from name.
 */
enum class EventAction(val value: String) {
    VIEWED("viewed"),
    CLICKED("clicked"),
    USED("used"),
    TYPED("typed"),
    SELECTED("selected"),
    DESELECTED("deselected"),

    BECAME_ACTIVE("became_active"),
    ENTERED_BACKGROUND("entered_background"),
    REGISTERED_PUSH_NOTIFICATIONS("registered_push_notifications"),
    SCHEDULED_NOTIFICATION("scheduled_notification"),
    APP_LAUNCHED("app_launched"),
    RECEIVED_NOTIFICATION("received_notification"),
    IS_SIGNED_IN("is_signed_in"),
    /**
     * The value is "repeated_event", not "repeat_event".
     */
    REPEAT_EVENT("repeated_event"),
    UNIVERSAL_LINK_UNRESOLVED("universal_link_unresolved"),

    CHANGED("changed"),
    ADDED("added"),
    APPLIED("applied"),
    CLEARED("cleared"),
    REMOVED("removed"),
    ENCOUNTERED("encountered"),
    /**
     * SIGNED_IN and SIGNED_UP have no underscore in their values.
     */
    SIGNED_IN("signedin"),
    SIGNED_UP("signedup"),
    ACCEPTED("accepted"),
    REJECTED("rejected"),
    SCROLLED("scrolled"),
    FOLLOWED("followed"),
    UNFOLLOWED("unfollowed"),
    SWIPED("swiped"),
    COMPLETED("completed"),
    LANDING("landing"),
    IN_STOCK("in_stock"),
    OUT_OF_STOCK("out_of_stock"),
    SEARCH_RESULTS("search_results"),
    DESIGNER("designer"),
    RETAILER("retailer"),
    FAILED("failed"),
    PENDING("pending"),
    SUCCEEDED("succeeded"),
    ERRORED("errored"),
    RETRIED("retried"),
    STARTED("started"),
    GENERIC_CATEGORY("generic_category"),
    SALES_SCREEN("sales_screen"),
    NEW_IN_SCREEN("new_in_screen"),
    FILTERS("filters"),
    LYST("lyst"),
    SAVED_FOR_LATER("saved_for_later"),
    RECEIVED("received"),
    LAUNCH("launch"),
    OPEN_SHARED("open_shared"),
    LOADING("loading"),
    LONG_PRESSED("long_pressed"),
    SHARED("shared"),

    WELCOME("welcome"),
    GENDER_PICKER("gender_picker"),
    BRAND("brand"),

    ENABLE_EMAILS("enable_emails"),
    ENABLED("enabled"),
    /**
     * The value reads "deferred_app_link" rather than matching the constant name.
     */
    DEFERRED_DEEPLINK("deferred_app_link"),
    DISMISSED("dismissed"),

    /**
     * Screen constants in this group drop the "_screen" suffix from their values, e.g.
     * REVIEW_ORDER_SCREEN becomes "review_order".
     */
    REVIEW_ORDER_SCREEN("review_order"),
    FETCHED("fetched"),

    SHIPPING_FORM_SCREEN("shipping_form"),
    /**
     * This value contains spaces rather than underscores.
     */
    SUBMIT_SHIPPING_FORM("submit shipping form"),
    ORDER_OUTCOME_SCREEN_SUCCESS("order_success"),
    ORDER_OUTCOME_SCREEN_PENDING("order_pending"),
    ORDER_OUTCOME_SCREEN_FAILED("order_failed"),
    DELIVERY_METHOD_SCREEN("delivery_method"),
    /**
     * This value starts with a digit and mixes upper and lower case.
     */
    CHECKOUT_PURCHASE_AUTHENTICATION("3DS_challenge"),
    PAYMENT_METHOD_SCREEN("payment_method"),

    EXPANDED("expanded"),
    COLLAPSED("collapsed"),
    DISPLAYED("displayed"),

    /**
     * The semicolon ends the entry list, so members could follow it.
     */
    ;
}
