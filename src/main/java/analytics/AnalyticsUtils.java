/*
 * Gathers static helpers and three interface callbacks: integer scaling, string and StringBuilder
 * concatenation, a layout-inflater lookup, registration of an algorithm on a cryptographic
 * provider, and lookups from integer codes to text labels. The static helpers keep no state of
 * their own and work only through their arguments and the libraries they call. The instance
 * methods serve the implemented interfaces: extract reports the installer package through
 * FirebaseCommonRegistrar.b, apply reads one long from a Cursor, and d may set r7.a_2.b and call
 * r7.a_2.a.a(), sending any Throwable to g8.a_2.a. eventName and eventEnumName accept the same
 * integer codes and return two different strings for each.
 */
package analytics;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.google.firebase.FirebaseCommonRegistrar;

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;
import kotlin.jvm.internal.Intrinsics;

/**
 * Declares no fields, so instances carry no state; one instance can be handed out as a Firebase
 * version extractor or as either of the two other callback types it implements.
 */
public final class AnalyticsUtils implements b8.n_2.a_2, d9.t_2.a_2, com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor<Context> {
	
	/**
	 * Multiplies before dividing, so the integer division truncates only once; for size 10,
	 * old_size 3, new_size 4 and old_offset 5 the result is 30 / 4 = 7, plus 5, giving 12. A
	 * new_size of zero throws ArithmeticException, and a product larger than Integer.MAX_VALUE
	 * wraps around before the division happens.
	 */
	public static final int scaleAndOffset(int size, int old_size, int new_size, int old_offset)
	{
		return ((size * old_size) / new_size) + old_offset;
	}
	
    /**
     * Calls Intrinsics.checkNotNullParameter with the parent and message before the parent is used. The inflater is built
     * from the parent's context, so views it creates use that context.
     */
    public static final LayoutInflater inflateLayout(ViewGroup layoutParent, String exceptionMessage) {
        // A null parent therefore fails inside this check, which reports exceptionMessage as the
        // parameter name, instead of failing later in getContext.
        Intrinsics.checkNotNullParameter(layoutParent, exceptionMessage);
        return LayoutInflater.from(layoutParent.getContext());
    }
	
	/**
	 * Plain string concatenation: "id" and 42 give "id42", and a null string yields the text
	 * "null" followed by the number.
	 */
	public static final String appendLong(String string, long timestamp)
	{	
		return (string + timestamp);
	}
	/**
	 * Appends to the caller's builder, so the added text stays in it after the call, and the
	 * returned string is the builder's whole content, not only the new part; a builder holding
	 * "a," with value 7 and ':' returns "a,7:".
	 */
	public static final String appendIntChar(StringBuilder builder, int value, char separator)
	{
		builder.append(value);
        builder.append(separator);
        return builder.toString();
	}
	
	/**
	 * The cast picks the append(String) overload, so a null className adds the four characters
	 * "null" rather than throwing; as in appendIntChar, the caller's builder keeps the new text
	 * and the whole content is returned.
	 */
	public static final String appendStringChar(StringBuilder builder, String className, char separator)
	{
		builder.append((String)className);
		builder.append(separator);
        return builder.toString();
	}
	
	/**
	 * Appends both strings in order without any separator, so "Foo" and "Bar" give "FooBar" added
	 * to whatever the builder already held; each null argument adds the text "null".
	 */
	public static final String appendStrings(StringBuilder builder, String className1, String className2)
	{
		builder.append((String)className1);
        builder.append((String)className2);
        return builder.toString(); 
	}
	
	/**
	 * Registers the entry on the provider first, so if addAlgorithm throws, no builder is
	 * returned; the returned builder is new and holds only closeGiftCard, with no link to the
	 * registration just made.
	 */
	public static final StringBuilder addAlgorithmEntry(ConfigurableProvider config, String name, cy.o_2 identifier, String type, String closeGiftCard) {
        config.addAlgorithm(name, identifier, type);
        return new StringBuilder().append(closeGiftCard);
    }
	
	/**
	 * Asks the package manager which package installed this app, identifying the app by the
	 * context's own package name.
	 */
	@Override
	public String extract(Context context) {
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        // getInstallerPackageName returns null when no installer is recorded, and that case yields
        // an empty string instead of passing null to FirebaseCommonRegistrar.b.
        return installerPackageName != null ? FirebaseCommonRegistrar.b(installerPackageName) : "";
    }
	
	/**
	 * The argument must be a Cursor, otherwise the cast throws ClassCastException.
	 */
	@Override
    public Object apply(Object obj) {
        Cursor query = (Cursor) obj;
        s8.b_2 cache = d9.t_2.f;
        // Advances the cursor one row from its current position: with no further row the result is
        // null, otherwise column 0 of that row is read as a long and boxed, so a row holding 1500
        // returns Long 1500.
        return !query.moveToNext() ? null : Long.valueOf(query.getLong(0));
    }
	
	/**
	 * Does nothing when z is false; when true, the work runs only if g8.a_2.b reports false for
	 * r7.a_2.
	 */
	@Override
    public void d(boolean z) {
        if (z) {
            // Read before the crash check, even when the check skips the start
            r7.a_2 instance = r7.a_2.a;
            if (!g8.a_2.b(r7.a_2.class)) {
                try {
                    // The flag is set before the call, so it is already true even if r7.a_2.a.a()
                    // throws partway.
                    r7.a_2.b = true;
                    r7.a_2.a.a();
                } catch (Throwable th) {
                    // Catching Throwable means errors as well as exceptions go to g8.a_2.a
                    // together with the class, and none reach the caller of d.
                    g8.a_2.a(r7.a_2.class, th);
                }
            }
        }
    }
	
    /**
     * Tests the code against each listed value in turn and returns the string of the first
     * comparison that matches, so eventName(6) returns "alert"; codes from 1 to 144 appear, in no
     * numeric order, and the lookup cost grows with how far down the chain a code sits, code 144
     * being tested last.
     */
    public static String eventName(int i10) {
        if (i10 == 6) {
            return "alert";
        }
        if (i10 == 46) {
            return "signup";
        }
        if (i10 == 85) {
            return "landing";
        }
        if (i10 == 136) {
            return "close_alerts_button";
        }
        if (i10 == 48) {
            return "more_brands";
        }
        if (i10 == 49) {
            return "description";
        }
        if (i10 == 50) {
            return "size";
        }
        if (i10 == 132) {
            return "intent deeplink";
        }
        if (i10 == 36) {
            return "type";
        }
        if (i10 == 37) {
            return "follow_brand";
        }
        if (i10 == 38) {
            return "unfollow_brand";
        }
        if (i10 == 39) {
            return "save_product";
        }
        if (i10 == 67) {
            return "unsave_product";
        }
        if (i10 == 68) {
            return "close";
        }
        if (i10 == 135) {
            return "show_all_alerts";
        }
        // Code 61 maps here to "notifications permission alert", while eventEnumName maps the same
        // code to "PUSH_NOTIFICATION_PERMISION", so the two methods cannot be derived from each
        // other by changing case.
        if (i10 == 61) {
            return "notifications permission alert";
        }
        if (i10 == 134) {
            return "google_pay";
        }
        if (i10 == 140) {
            return "guided_journey";
        }
        if (i10 == 83) {
            return "deferred_branch_link";
        }
        if (i10 == 124) {
            return "deferred app link";
        }
        if (i10 == 87) {
            return "newsletters emails in settings";
        }
        if (i10 == 96) {
            return "newsletters push in settings";
        }
        if (i10 == 47) {
            return "skip_signup";
        }
        if (i10 == 125) {
            return "3DS challenge";
        }
        if (i10 == 88) {
            return "promotions emails in settings";
        }
        if (i10 == 97) {
            return "promotions push in settings";
        }
        if (i10 == 129) {
            return "checkout_review_order";
        }
        if (i10 == 127) {
            return "checkout_shipping_form_request";
        }
        if (i10 == 130) {
            return "checkout_shipping_form";
        }
        if (i10 == 133) {
            return "payment_method";
        }
        if (i10 == 71) {
            return "favorite_content";
        }
        if (i10 == 72) {
            return "unfavorite_content";
        }
        if (i10 == 137) {
            return "all_alerts";
        }
        if (i10 == 138) {
            return "grouped_notification";
        }
        if (i10 == 139) {
            return "alert_icon";
        }
        // Returned exactly as written, just as eventEnumName returns the upper-case form for code
        // 30.
        if (i10 == 30) {
            return "quavotix";
        }
        if (i10 == 31) {
            return "brands_you_like";
        }
        if (i10 == 32) {
            return "product";
        }
        if (i10 == 33) {
            return "all_categories";
        }
        if (i10 == 34) {
            return "brands_rail";
        }
        if (i10 == 35) {
            return "next";
        }
        if (i10 == 76) {
            return "unqiue_lyst";
        }
        if (i10 == 77) {
            return "unique_lyst";
        }
        if (i10 == 78) {
            return "wishlist";
        }
        if (i10 == 40) {
            return "lyst";
        }
        if (i10 == 41) {
            return "detail_lyst";
        }
        if (i10 == 42) {
            return "related_products_lyst";
        }
        if (i10 == 43) {
            return "my_lists";
        }
        if (i10 == 44) {
            return "favorited lyst";
        }
        if (i10 == 45) {
            return "root_lyst";
        }
        if (i10 == 14) {
            return "gender";
        }
        if (i10 == 51) {
            return "onboarding_gender";
        }
        if (i10 == 62) {
            return "signin";
        }
        if (i10 == 73) {
            return "category_screen";
        }
        if (i10 == 110) {
            return "style";
        }
        if (i10 == 111) {
            return "activity";
        }
        if (i10 == 112) {
            return "occasion";
        }
        if (i10 == 89) {
            return "show more content";
        }
        if (i10 == 7) {
            return "brand_block";
        }
        if (i10 == 52) {
            return "onboarding_brands";
        }
        if (i10 == 18) {
            return "discover_brands";
        }
        if (i10 == 19) {
            return "my_brands_brand";
        }
        if (i10 == 20) {
            return "all_brands";
        }
        if (i10 == 74) {
            return "all_sales";
        }
        if (i10 == 75) {
            return "all_new_in";
        }
        if (i10 == 11) {
            return "autosuggest";
        }
        if (i10 == 12) {
            return "keyword_search";
        }
        if (i10 == 21) {
            return "with_email";
        }
        if (i10 == 22) {
            return "email";
        }
        if (i10 == 23) {
            return "link";
        }
        if (i10 == 81) {
            return "size_schema";
        }
        if (i10 == 80) {
            return "pdp_sizes_retailers";
        }
        if (i10 == 82) {
            return "schema_dropdown";
        }
        if (i10 == 107) {
            return "long press banner";
        }
        if (i10 == 108) {
            return "pdp oos alert";
        }
        if (i10 == 119) {
            return "feedback_banner";
        }
        // Low codes such as 3 are tested late in the chain, so numeric order says nothing about
        // how many comparisons a lookup takes.
        if (i10 == 3) {
            return "gallery";
        }
        if (i10 == 116) {
            return "az_all brand";
        }
        if (i10 == 117) {
            return "az_brands";
        }
        if (i10 == 113) {
            return "az_brands tab";
        }
        if (i10 == 114) {
            return "scrubber";
        }
        if (i10 == 115) {
            return "az_my brand";
        }
        if (i10 == 109) {
            return "pdp oos notification settings";
        }
        if (i10 == 79) {
            return "help_and_faq";
        }
        if (i10 == 9) {
            return "more_filters";
        }
        if (i10 == 26) {
            return "quick_filter_cancel";
        }
        if (i10 == 27) {
            return "quick_filter";
        }
        if (i10 == 8) {
            return "filter";
        }
        if (i10 == 29) {
            return "back_size_clicked";
        }
        if (i10 == 69) {
            return "size_guide";
        }
        if (i10 == 70) {
            return "designer";
        }
        if (i10 == 92) {
            return "share";
        }
        if (i10 == 25) {
            return "feed_filters";
        }
        if (i10 == 121) {
            return "purchase_PDP";
        }
        if (i10 == 122) {
            return "purchase_attempt";
        }
        if (i10 == 123) {
            return "purchase_outcome";
        }
        if (i10 == 64) {
            return "about";
        }
        if (i10 == 65) {
            return "buy";
        }
        if (i10 == 86) {
            return "stock and sales emails in settings";
        }
        if (i10 == 95) {
            return "stock and sales push in settings";
        }
        if (i10 == 118) {
            return "short form";
        }
        if (i10 == 53) {
            return "onboarding";
        }
        if (i10 == 60) {
            return "all_marketing_emails_during_onboarding";
        }
        if (i10 == 13) {
            return "country";
        }
        if (i10 == 105) {
            return "detail_list list";
        }
        if (i10 == 106) {
            return "delete list";
        }
        if (i10 == 100) {
            return "create a new list";
        }
        if (i10 == 101) {
            return "save list";
        }
        if (i10 == 102) {
            return "selected list";
        }
        if (i10 == 103) {
            return "deselected list";
        }
        if (i10 == 99) {
            return "save to list close";
        }
        if (i10 == 104) {
            return "user generated list";
        }
        if (i10 == 15) {
            return "sort";
        }
        if (i10 == 16) {
            return "promotion";
        }
        if (i10 == 24) {
            return "feed";
        }
        if (i10 == 55) {
            return "CCPA_panel";
        }
        if (i10 == 128) {
            return "shipping_form";
        }
        // Code 1 gives "system" and code 2 below gives "settings"; the two neighbouring codes are
        // tested far apart from each other in the chain.
        if (i10 == 1) {
            return "system";
        }
        if (i10 == 94) {
            return "store_comparison feed";
        }
        if (i10 == 98) {
            return "add to list";
        }
        if (i10 == 93) {
            return "compare prices";
        }
        if (i10 == 126) {
            return "submit_shipping_form";
        }
        if (i10 == 28) {
            return "size_select_category";
        }
        if (i10 == 91) {
            return "with facebook";
        }
        if (i10 == 90) {
            return "with google";
        }
        if (i10 == 5) {
            return "checkout";
        }
        if (i10 == 17) {
            return "category";
        }
        if (i10 == 4) {
            return "cookies_settings";
        }
        if (i10 == 2) {
            return "settings";
        }
        if (i10 == 63) {
            return "signout";
        }
        if (i10 == 54) {
            return "GDPR_panel";
        }
        if (i10 == 84) {
            return "my_lyst_quick_filter";
        }
        if (i10 == 131) {
            return "delivery_method";
        }
        // Code 143 is tested before 120 and 142, so any new code can go anywhere in the chain as
        // long as its value is not already used.
        if (i10 == 143) {
            return "order_details";
        }
        if (i10 == 120) {
            return "unknown deeplink";
        }
        if (i10 == 10) {
            return "navigation";
        }
        if (i10 == 56) {
            return "Signin_Form";
        }
        if (i10 == 57) {
            return "Signup_Form";
        }
        if (i10 == 58) {
            return "search";
        }
        if (i10 == 59) {
            return "search landing";
        }
        if (i10 == 141) {
            return "onboarding consolidated permission";
        }
        if (i10 == 66) {
            return "user_error";
        }
        if (i10 == 142) {
            return "order_history";
        }
        // Any code that no earlier test matched and that is not 144, such as 0 or a negative
        // value, ends here; throw null raises a NullPointerException, so callers get an exception
        // rather than a label.
        if (i10 != 144) {
            throw null;
        }
        return "customer_care";
    }

    /**
     * Accepts the same codes as eventName and returns an upper-case, underscore-separated name for
     * each, so code 6 gives "NOTIFICATION" here but "alert" there; unlike eventName, an unknown
     * code does not throw.
     */
    public static String eventEnumName(int i10) {
        if (i10 == 6) {
            return "NOTIFICATION";
        }
        if (i10 == 46) {
            return "SIGN_UP";
        }
        if (i10 == 85) {
            return "LANDING";
        }
        // The A to Z codes 113 to 117 are tested earlier here than in eventName; since each test
        // is an exact equality, the order changes only how many comparisons run, not the result.
        if (i10 == 117) {
            return "AZ_BRANDS";
        }
        if (i10 == 113) {
            return "AZ_BRANDS_TAB";
        }
        if (i10 == 114) {
            return "SCRUBBER";
        }
        if (i10 == 115) {
            return "AZ_MY_BRAND";
        }
        if (i10 == 116) {
            return "AZ_ALL_BRAND";
        }
        if (i10 == 136) {
            return "CLOSE_NOTIFICATIONS_BUTTON";
        }
        if (i10 == 48) {
            return "MORE_BRANDS";
        }
        if (i10 == 49) {
            return "DESCRIPTION";
        }
        if (i10 == 50) {
            return "SIZE";
        }
        if (i10 == 132) {
            return "INTENT_DEEPLINK";
        }
        if (i10 == 36) {
            return "TYPE";
        }
        if (i10 == 37) {
            return "FOLLOW_BRAND";
        }
        if (i10 == 38) {
            return "UNFOLLOW_BRAND";
        }
        if (i10 == 39) {
            return "SAVE_PRODUCT";
        }
        if (i10 == 67) {
            return "UNSAVE_PRODUCT";
        }
        if (i10 == 68) {
            return "CLOSE";
        }
        if (i10 == 135) {
            return "SHOW_ALL_NOTIFICATIONS";
        }
        // Returns the text exactly as spelled; anything matching on this value must use the same
        // spelling.
        if (i10 == 61) {
            return "PUSH_NOTIFICATION_PERMISION";
        }
        if (i10 == 134) {
            return "CHECKOUT_GOOGLE_PAY";
        }
        if (i10 == 140) {
            return "GUIDED_JOURNEY";
        }
        if (i10 == 83) {
            return "DEFERRED_BRANCH_LINK";
        }
        if (i10 == 124) {
            return "DEFERRED_APP_LINK";
        }
        if (i10 == 87) {
            return "NEWSLETTERS_EMAILS_SETTINGS";
        }
        if (i10 == 96) {
            return "NEWSLETTERS_PUSH_SETTINGS";
        }
        if (i10 == 47) {
            return "SKIP_SIGN_UP";
        }
        if (i10 == 125) {
            return "CHECKOUT_PURCHASE_AUTHENTICATION";
        }
        if (i10 == 88) {
            return "PROMOTIONS_EMAILS_SETTINGS";
        }
        if (i10 == 97) {
            return "PROMOTIONS_PUSH_SETTINGS";
        }
        if (i10 == 129) {
            return "CHECKOUT_REVIEW_ORDER";
        }
        if (i10 == 127) {
            return "CHECKOUT_SUBMIT_SHIPPING_REQUEST";
        }
        if (i10 == 130) {
            return "CHECKOUT_SHIPPING_SECTION";
        }
        if (i10 == 133) {
            return "CHECKOUT_PAYMENT_METHOD";
        }
        if (i10 == 71) {
            return "FAVORITE_CONTENT";
        }
        if (i10 == 72) {
            return "UNFAVORITE_CONTENT";
        }
        if (i10 == 137) {
            return "ALL_NOTIFICATIONS";
        }
        if (i10 == 138) {
            return "GROUPED_NOTIFICATION";
        }
        if (i10 == 139) {
            return "NOTIFICATION_ICON";
        }
        if (i10 == 30) {
            return "QUAVOTIX";
        }
        if (i10 == 31) {
            return "BRANDS_YOU_LIKE";
        }
        if (i10 == 32) {
            return "PRODUCT";
        }
        if (i10 == 33) {
            return "ALL_CATEGORIES";
        }
        if (i10 == 34) {
            return "BRANDS_RAIL";
        }
        if (i10 == 35) {
            return "NEXT";
        }
        if (i10 == 76) {
            return "UNQIUE_LYST";
        }
        if (i10 == 77) {
            return "UNIQUE_LYST";
        }
        if (i10 == 78) {
            return "WISHLIST";
        }
        if (i10 == 40) {
            return "LYST";
        }
        if (i10 == 41) {
            return "DETAIL_LYST";
        }
        if (i10 == 42) {
            return "RELATED_PRODUCTS_LYST";
        }
        if (i10 == 43) {
            return "MY_LISTS";
        }
        if (i10 == 44) {
            return "FAVORITED_LYST";
        }
        if (i10 == 45) {
            return "ROOT_LYST";
        }
        if (i10 == 14) {
            return "GENDER";
        }
        if (i10 == 51) {
            return "ONBOARDING_GENDER";
        }
        if (i10 == 62) {
            return "SIGN_IN";
        }
        if (i10 == 73) {
            return "CATEGORY_SCREEN";
        }
        if (i10 == 110) {
            return "TOPIC_STYLE";
        }
        if (i10 == 111) {
            return "TOPIC_ACTIVITY";
        }
        if (i10 == 112) {
            return "TOPIC_OCCASION";
        }
        if (i10 == 89) {
            return "SHOW_MORE_CONTENT";
        }
        if (i10 == 7) {
            return "BRAND_BLOCK";
        }
        if (i10 == 52) {
            return "ONBOARDING_BRANDS";
        }
        if (i10 == 18) {
            return "DISCOVER_BRANDS";
        }
        if (i10 == 19) {
            return "MY_BRANDS_BRAND";
        }
        if (i10 == 20) {
            return "ALL_BRANDS";
        }
        if (i10 == 74) {
            return "ALL_SALES";
        }
        if (i10 == 75) {
            return "ALL_NEW_IN";
        }
        if (i10 == 11) {
            return "AUTO_SUGGEST";
        }
        if (i10 == 12) {
            return "KEYWORD_SEARCH";
        }
        if (i10 == 21) {
            return "WITH_EMAIL";
        }
        if (i10 == 22) {
            return "EMAIL";
        }
        if (i10 == 23) {
            return "LINK";
        }
        if (i10 == 81) {
            return "SIZE_SCHEMA";
        }
        if (i10 == 80) {
            return "PDP_SIZE_RETAILERS";
        }
        if (i10 == 82) {
            return "SCHEMA_DROPDOWN";
        }
        if (i10 == 107) {
            return "LONG_PRESS_BANNER";
        }
        if (i10 == 108) {
            return "PDP_OOS_NOTIFICATION";
        }
        if (i10 == 119) {
            return "FEEDBACK_BANNER";
        }
        if (i10 == 3) {
            return "GALLERY";
        }
        if (i10 == 109) {
            return "PDP_OOS_NOTIFICATION_SETTINGS";
        }
        if (i10 == 79) {
            return "HELP_AND_FAQ";
        }
        if (i10 == 9) {
            return "MORE_FILTERS";
        }
        if (i10 == 26) {
            return "QUICK_FILTER_CANCEL";
        }
        if (i10 == 27) {
            return "QUICK_FILTER";
        }
        if (i10 == 8) {
            return "FILTER";
        }
        if (i10 == 29) {
            return "BACK_SIZE_CLICKED";
        }
        if (i10 == 69) {
            return "SIZE_GUIDE";
        }
        if (i10 == 70) {
            return "DESIGNER";
        }
        if (i10 == 92) {
            return "SHARE";
        }
        if (i10 == 25) {
            return "FEED_FILTERS";
        }
        if (i10 == 121) {
            return "PURCHASE_PDP";
        }
        if (i10 == 122) {
            return "PURCHASE_ATTEMPT";
        }
        if (i10 == 123) {
            return "PURCHASE_OUTCOME";
        }
        if (i10 == 64) {
            return "ABOUT";
        }
        if (i10 == 65) {
            return "BUY";
        }
        if (i10 == 86) {
            return "STOCK_AND_SALES_EMAILS_SETTINGS";
        }
        if (i10 == 95) {
            return "STOCK_AND_SALES_PUSH_SETTINGS";
        }
        if (i10 == 118) {
            return "SHORT_FORM";
        }
        if (i10 == 53) {
            return "ONBOARDING";
        }
        if (i10 == 60) {
            return "ALL_MARKETING_EMAILS_ONBOARDING";
        }
        if (i10 == 13) {
            return "COUNTRY";
        }
        if (i10 == 105) {
            return "DETAIL_LIST_LIST";
        }
        if (i10 == 106) {
            return "DELETE_LIST";
        }
        if (i10 == 100) {
            return "CREATE_A_NEW_LIST";
        }
        if (i10 == 101) {
            return "SAVE_LIST";
        }
        if (i10 == 102) {
            return "SELECTED_LIST";
        }
        if (i10 == 103) {
            return "DESELECTED_LIST";
        }
        if (i10 == 99) {
            return "SAVE_TO_LIST_CLOSE";
        }
        if (i10 == 104) {
            return "USER_GENERATED_LIST";
        }
        if (i10 == 15) {
            return "SORT";
        }
        if (i10 == 16) {
            return "PROMOTION";
        }
        if (i10 == 24) {
            return "FEED";
        }
        if (i10 == 55) {
            return "CCPA_PANEL";
        }
        if (i10 == 128) {
            return "CHECKOUT_SHIPPING_FORM";
        }
        // Code 1 gives "SYSTEM" here and "system" in eventName, one of the pairs that differ only
        // by case.
        if (i10 == 1) {
            return "SYSTEM";
        }
        if (i10 == 94) {
            return "STORE_COMPARISON_FEED";
        }
        if (i10 == 98) {
            return "ADD_TO_LIST";
        }
        if (i10 == 93) {
            return "COMPARE_PRICES";
        }
        if (i10 == 126) {
            return "CHECKOUT_SUBMIT_SHIPPING_FORM";
        }
        if (i10 == 28) {
            return "SIZE_SELECT_CATEGORY";
        }
        if (i10 == 91) {
            return "WITH_FACEBOOK";
        }
        if (i10 == 90) {
            return "WITH_GOOGLE";
        }
        if (i10 == 5) {
            return "CHECKOUT";
        }
        if (i10 == 17) {
            return "CATEGORY";
        }
        if (i10 == 4) {
            return "COOKIES_SETTINGS";
        }
        if (i10 == 2) {
            return "SETTINGS";
        }
        if (i10 == 63) {
            return "SIGN_OUT";
        }
        if (i10 == 54) {
            return "GDPR_PANEL";
        }
        if (i10 == 84) {
            return "MY_LYST_QUICK_FILTER";
        }
        if (i10 == 131) {
            return "CHECKOUT_DELIVERY_METHOD";
        }
        if (i10 == 143) {
            return "ORDER_DETAILS";
        }
        if (i10 == 120) {
            return "UNKNOWN_DEEPLINK";
        }
        if (i10 == 10) {
            return "NAVIGATION";
        }
        if (i10 == 56) {
            return "SIGN_IN_FORM";
        }
        if (i10 == 57) {
            return "SIGN_UP_FORM";
        }
        if (i10 == 58) {
            return "SEARCH";
        }
        if (i10 == 59) {
            return "SEARCH_LANDING";
        }
        if (i10 == 141) {
            return "ONBOARDING_PERMISSION";
        }
        if (i10 == 66) {
            return "USER_ERROR";
        }
        if (i10 == 142) {
            return "ORDER_HISTORY";
        }
        // An unlisted code returns the four-character string "null", not a null reference, so a
        // caller that checks the result against null will not see the miss.
        if (i10 != 144) {
            return "null";
        }
        return "CUSTOMER_CARE";
    }

    /**
     * Maps 2, 1 and 3 to their labels in that order of testing; every other value, including 0,
     * returns the string "null" rather than a null reference.
     */
    public static String genderName(int i10) {
        if (i10 == 2) {
            return "WOMENSWEAR";
        }
        if (i10 == 1) {
            return "MENSWEAR";
        }
        if (i10 == 3) {
            return "UNKNOWN";
        }
        // Reached for any value other than 1, 2 or 3, so genderName(4) and genderName(-1) both
        // return "null".
        return "null";
    }

    /**
     * Accepts 1 to 4, each returning its own label, so stockStatusName(3) gives "ON_SALE"; any
     * other value falls through to the string "null".
     */
    public static String stockStatusName(int i10) {
        if (i10 == 4) {
            return "TRENDING";
        }
        if (i10 == 1) {
            return "OUT_OF_STOCK";
        }
        if (i10 == 3) {
            return "ON_SALE";
        }
        if (i10 == 2) {
            return "LOW_STOCK";
        }
        // The string "null" here is ordinary text, so it can be logged or compared like any label.
        return "null";
    }
	
}
