/*
 * Static helpers used by the dependency-injection code. One wraps the app component's switching
 * provider for an id in a memoizing provider, three map between integer codes and constant names,
 * and one sums four ints. They share no state, and each call works only on its arguments.
 */
package app.di;

import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.List;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class PersistenceHelper
{

    /**
     * DoubleCheck.provider caches the first value the wrapped provider returns, so repeated get()
     * on the result gives one instance, but two calls here with the same id give two separate
     * caches.
     */
    public static Provider cachedProvider(AppComponent appComponent, int id)
    {
        // Each call wraps a new SwitchingProvider for the given id through DoubleCheck.provider.
        return DoubleCheck.provider(new AppComponent.SwitchingProvider<>(appComponent, id));
    }

    /**
     * Codes 1 through 24 map to names in order, so 1 gives "COMMERCE_AUCTION" and 10 gives
     * "GAME_STATE"; any other value, including 0 or a negative, reaches throw null, which raises a
     * NullPointerException.
     */
    public static String commerceTypeName(int value)
    {
        if (value == 1) {
            return "COMMERCE_AUCTION";
        }
        if (value == 2) {
            return "COMMERCE_BUSINESS";
        }
        if (value == 3) {
            return "COMMERCE_OTHER";
        }
        if (value == 4) {
            return "COMMERCE_PRODUCT";
        }
        if (value == 5) {
            return "COMMERCE_RESTAURANT";
        }
        if (value == 6) {
            return "COMMERCE_SERVICE";
        }
        if (value == 7) {
            return "COMMERCE_TRAVEL_FLIGHT";
        }
        if (value == 8) {
            return "COMMERCE_TRAVEL_HOTEL";
        }
        if (value == 9) {
            return "COMMERCE_TRAVEL_OTHER";
        }
        if (value == 10) {
            return "GAME_STATE";
        }
        if (value == 11) {
            return "MEDIA_IMAGE";
        }
        if (value == 12) {
            return "MEDIA_MIXED";
        }
        if (value == 13) {
            return "MEDIA_MUSIC";
        }
        if (value == 14) {
            return "MEDIA_OTHER";
        }
        if (value == 15) {
            return "MEDIA_VIDEO";
        }
        if (value == 16) {
            return "OTHER";
        }
        if (value == 17) {
            return "TEXT_ARTICLE";
        }
        if (value == 18) {
            return "TEXT_BLOG";
        }
        if (value == 19) {
            return "TEXT_OTHER";
        }
        if (value == 20) {
            return "TEXT_RECIPE";
        }
        if (value == 21) {
            return "TEXT_REVIEW";
        }
        if (value == 22) {
            return "TEXT_SEARCH_RESULTS";
        }
        if (value == 23) {
            return "TEXT_STORY";
        }
        if (value == 24) {
            return "TEXT_TECHNICAL_DOC";
        }
        throw null;
    }

    /**
     * Unlike commerceTypeName this never throws: any code outside 1 to 5 returns the four-letter
     * string "null", not a null reference, so a null check on the result never fires.
     */
    public static String namePolicy(int value)
    {
        if (value == 1) {
            return "NORMAL";
        }
        if (value == 2) {
            return "ALWAYS";
        }
        if (value == 3) {
            return "NEVER";
        }
        if (value == 4) {
            return "NOT_NEGATIVE";
        }
        if (value == 5) {
            return "EXCEEDS_PAD";
        }
        return "null";
    }

    /**
     * Maps "AUTO" to 1, "TEXT" to 2, "BYTE" to 3 and "NUMERIC" to 4, matching exactly and
     * case-sensitively with equals. A null name throws NullPointerException, and any other string
     * throws IllegalArgumentException whose message ends with that name.
     */
    public static int compactionFromName(String name)
    {
        if (name != null) {
            if (name.equals("AUTO")) {
                return 1;
            }
            if (name.equals("TEXT")) {
                return 2;
            }
            if (name.equals("BYTE")) {
                return 3;
            }
            if (!name.equals("NUMERIC")) {
                throw new IllegalArgumentException("No enum constant com.google.zxing.pdf417.encoder.Compaction.".concat(name));
            }
            return 4;
        }
        throw new NullPointerException("Name is null");
    }

    /**
     * Plain int addition, so a sum past Integer.MAX_VALUE wraps to a negative value with no error.
     */
    public static int sumInts(int i0, int i1, int i2, int i3)
    {
        return i0 + i1 + i2 + i3;
    }
}
