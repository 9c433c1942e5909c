/*
 * Static helpers that map small integer codes to string keys, display labels and string resource
 * ids, plus a layout inflation shortcut, a three-part string join and a multiply-add; an instance
 * of the class reports the app's target SDK level from a Context. b, c, e and l all take the same
 * codes 1 to 4, so one value yields its lower-case key, its number, its resource id and its
 * upper-case name. b, c, e and f throw a NullPointerException for values outside their range,
 * while l and m return the text "null" instead.
 */
package android.support.v4.media;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;



import com.dalterel.lystapp.R;



import kotlin.jvm.internal.Intrinsics;


import com.google.firebase.platforminfo.LibraryVersionComponent;


public final class a_2 implements LibraryVersionComponent.VersionExtractor<Context> {

    /**
     * Checks that parent is non-null, naming paramName in the exception, then inflates layoutRes
     * with the parent's context; with attachToRoot true and a non-null root, LayoutInflater
     * returns root, not the new layout.
     */
    public static View h(ViewGroup parent, String paramName, int layoutRes, ViewGroup root, boolean attachToRoot) {
        Intrinsics.checkNotNullParameter(parent, paramName);
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, root, attachToRoot);
    }

    /**
     * Appends the three parts in order to the given builder and returns its whole content, so text
     * already in the builder leads the result; the builder itself is modified.
     */
    public static String k(StringBuilder clazzNameBuilder, String first, String second, String third) {
        clazzNameBuilder.append(first);
        clazzNameBuilder.append(second);
        clazzNameBuilder.append(third);
        String clazzName = clazzNameBuilder.toString();
        return clazzName;
    }

    @Override
    public String extract(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // For example, a targetSdkVersion of 33 gives "33"; with no ApplicationInfo the result is
        // an empty string.
        if (applicationInfo != null) {
            return String.valueOf(applicationInfo.targetSdkVersion);
        }
        return "";
    }

    /**
     * Only 1 to 4 are valid; any other value, 0 included, reaches throw null and raises a
     * NullPointerException.
     */
    public static String b(int i) {
        if (i == 1) {
            return "out_of_stock";
        }
        if (i == 2) {
            return "low_stock";
        }
        if (i == 3) {
            return "sale";
        }
        if (i == 4) {
            return "trending";
        }
        throw null;
    }

    /**
     * Returns 1 to 4 unchanged; its only other effect is raising the same NullPointerException as
     * b for any value outside that range.
     */
    public static int c(int i) {
        if (i == 1) {
            return 1;
        }
        if (i == 2) {
            return 2;
        }
        if (i == 3) {
            return 3;
        }
        if (i == 4) {
            return 4;
        }
        throw null;
    }

    /**
     * Same codes as b, mapped to product card nudge string resources; for example 3 gives the
     * on-sale resource where b gives "sale".
     */
    public static int e(int i) {
        if (i == 1) {
            return R.string.product_card_nudge_out_of_stock;
        }
        if (i == 2) {
            return R.string.product_card_nudge_low_stock;
        }
        if (i == 3) {
            return R.string.product_card_nudge_on_sale;
        }
        if (i == 4) {
            return R.string.product_card_nudge_trending;
        }
        throw null;
    }

    /**
     * Codes 1 to 21 follow the alphabetical order of the labels; 0, 22 or any negative value falls
     * to default and throws a NullPointerException.
     */
    public static String f(int i) {
        switch (i) {
            case 1:
                return "Animals & Pet Supplies";
            case 2:
                return "Apparel & Accessories";
            case 3:
                return "Arts & Entertainment";
            case 4:
                return "Baby & Toddler";
            case 5:
                return "Business & Industrial";
            case 6:
                return "Cameras & Optics";
            case 7:
                return "Electronics";
            case 8:
                return "Food, Beverages & Tobacco";
            case 9:
                return "Furniture";
            case 10:
                return "Hardware";
            case 11:
                return "Health & Beauty";
            case 12:
                return "Home & Garden";
            case 13:
                return "Luggage & Bags";
            case 14:
                return "Mature";
            case 15:
                return "Media";
            case 16:
                return "Office Supplies";
            case 17:
                return "Religious & Ceremonial";
            case 18:
                return "Software";
            case 19:
                return "Sporting Goods";
            case 20:
                return "Toys & Games";
            case 21:
                return "Vehicles & Parts";
            default:
                throw null;
        }
    }

    /**
     * For example (3, 4, 5, 6) gives 12 + 5 + 6 = 23; the sum uses long arithmetic and wraps
     * without error on overflow.
     */
    public static long g(long first, long second, long third, long fourth) {
        return (first * second) + third + fourth;
    }

    /**
     * Upper-case names for b's codes, though 3 is "ON_SALE" here but "sale" in b; an unknown value
     * returns the four-letter text "null", not a null reference.
     */
    public static String l(int i) {
        if (i == 1) {
            return "OUT_OF_STOCK";
        }
        if (i == 2) {
            return "LOW_STOCK";
        }
        if (i == 3) {
            return "ON_SALE";
        }
        if (i == 4) {
            return "TRENDING";
        }
        return "null";
    }

    /**
     * Three codes only; any other value returns the text "null" rather than throwing.
     */
    public static String m(int i) {
        if (i == 1) {
            return "MENSWEAR";
        }
        if (i == 2) {
            return "WOMENSWEAR";
        }
        if (i == 3) {
            return "UNKNOWN";
        }
        return "null";
    }
}
