/*
 * Gathers unrelated static helpers together with a LogSink implementation. One group turns API
 * response objects into the app's result models for brands, feed products, prices and size lists.
 * Another packs two non-negative ints into one long range and clamps such ranges. The largest
 * group does fixed-width multiword arithmetic: int[] routines over eight 32-bit words that fold
 * carries back in, long[] routines that split values into 59-bit limbs and combine carry-less
 * products with XOR, and small int helpers that treat bit patterns as polynomials. The two
 * instance methods hand log lines and exceptions to the crash reporter's session logger executor.
 */
package app.support;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.compose.ui.platform.p1_2;
import androidx.compose.ui.platform.p1_2$a;

import com.dalterel.lystapp.R;

import addbrand.data.BrandApiResponse;
import addbrand.data.BrandCategory;
import addbrand.data.BrandResponse;
import addbrand.data.CategoryApiResponse;

import api.model.SizeResponse;
import api.model.SizeSchema;

import app.device.ComparisonKt;

import app.logging.LogListener;
import app.logging.LogRegistry;
import app.logging3.LogSink;

import app.productdetails.PriceInfoResponse;
import app.productdetails.SizeState;

import app.ugl.SalePriceInfoResponse;
import app.ugl.UglFeedDetailResponse;
import app.ugl.UglPriceInfoResponse;
import app.ugl.UglProductResponse;

import app.ugl.feed.PriceInfoResult;
import app.ugl.feed.SalePriceInfoResult;
import app.ugl.feed.UglFeedDetailResult;
import app.ugl.feed.UglProductResult;

import bignum.ArrayMath;

import collections.CollectionUtils;

import concurrent.CheckoutItem;
import concurrent.CheckoutUiState;

import layout.Deferred;
import layout.Resolved;
import layout.StringSource;

import ranges.Owner;

import reporter.CrashReporter;

import reporting.ExceptionTask;
import reporting.ExecutorTask;
import reporting.LogEntryTask;
import reporting.ReportLogger;
import reporting.ReportSession;
import reporting.TaskExecutor;

import strings.StringUtils;

import textlayout.RangeBits;

import tuples.Pair2;

import notifications3.Source;

import util.HashHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;

import kotlin.NoWhenBranchMatchedException;

/**
 * Instances are needed only as a LogSink; every other member is static.
 */
public class MiscUtils implements LogSink {
    public static final int[] emptyIntArray = {};

    public static final int[] emptyIntArrayTwo = {};

    /**
     * Attribute resource id arrays taken from both the platform and the app; nameAttrs and
     * navigatorNameAttrs hold the same single id as two separate arrays.
     */
    public static final int[] hintAttrs = new int[] { android.R.attr.hint };

    public static final int[] toggleAttrs = new int[] { android.R.attr.textOn, android.R.attr.textOff, android.R.attr.text, android.R.attr.hint };

    /**
     * Platform title and subtitle come before the app's subtitle and title, so the two pairs are
     * in opposite order.
     */
    public static final int[] titleAttrs = new int[] { android.R.attr.title, android.R.attr.subtitle, R.attr.subtitle, R.attr.title };

    public static final int[] contentDescriptionAttrs = new int[] { android.R.attr.contentDescription };

    public static final int[] nameAttrs = new int[] { android.R.attr.name };

    public static final int[] navigatorNameAttrs = new int[] { android.R.attr.name };

    public static final int[] navHostAttrs = new int[] { R.attr.defaultNavHost };

    /**
     * reduceOnce compares z against this array with ArrayMath.isAtLeast, so changing its entries
     * changes when the final increment is applied.
     */
    public static final int[] neighborOffsets = new int[] { -1, -1, -1, 0, 0, 0, 1, -1 };

    /**
     * Each marker is a single shared instance created once when the class loads.
     */
    public static final CheckoutUiState NO_DECISION = new CheckoutUiState("NO_DECISION");

    public static final CheckoutUiState RETRY_ATOMIC = new CheckoutUiState("RETRY_ATOMIC");

    /**
     * Subtracts y from x into z with ArrayMath.subtract over eight words. When that call returns
     * nonzero, a fixed correction is then made in place: word 0 minus 1, word 3 plus 1, word 6
     * plus 1 and word 7 minus 1, each with its carry or borrow rippled upward. This is the exact
     * sign mirror of increment.
     */
    public static void subtractModInt(int[] x, int[] y, int[] z) {
        if (ArrayMath.subtract(x, y, z) != 0) {
            // Masking with 0xffffffffL widens each word as unsigned, and the arithmetic shift by
            // 32 then yields a signed carry or borrow of -1, 0 or 1 for the next word.
            long c0 = (z[0] & 0xffffffffL) - 1L;
            z[0] = (int) c0;
            long carry = c0 >> 32;
            // Words 1 and 2 get no constant of their own, so they are touched only when word 0
            // produced a carry or borrow.
            if (carry != 0L) {
                long c1 = carry + (z[1] & 0xffffffffL);
                z[1] = (int) c1;
                long c2 = (c1 >> 32) + (z[2] & 0xffffffffL);
                z[2] = (int) c2;
                carry = c2 >> 32;
            }
            long c3 = (z[3] & 0xffffffffL) + 1L + carry;
            z[3] = (int) c3;
            long carryHigh = c3 >> 32;
            if (carryHigh != 0L) {
                long c4 = carryHigh + (z[4] & 0xffffffffL);
                z[4] = (int) c4;
                long c5 = (c4 >> 32) + (z[5] & 0xffffffffL);
                z[5] = (int) c5;
                carryHigh = c5 >> 32;
            }
            long c6 = (z[6] & 0xffffffffL) + 1L + carryHigh;
            z[6] = (int) c6;
            // Any carry out of word 7 is dropped, so the value wraps within the eight words.
            z[7] = (int) ((0xffffffffL & z[7]) - 1L + (c6 >> 32));
        }
    }

    /**
     * Copies name and count unchanged and rebuilds each category as a BrandCategory from its id,
     * name, slug and url, keeping the source order.
     */
    public static final BrandResponse toBrandResponse(BrandApiResponse response) {
        String name = response.getName();
        Integer count = response.getCount();
        Iterable categories = response.getCategories();
        // This only sets the starting capacity; the list still grows to hold every category.
        ArrayList list = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(categories, 10));
        for (CategoryApiResponse category : (Iterable<CategoryApiResponse>) categories) {
            list.add(new BrandCategory(category.getId(), category.getName(), category.getSlug(), category.getUrl()));
        }
        return new BrandResponse(name, count, list);
    }

    /**
     * Rebuilds every product into a UglProductResult, copying its fields in order and converting
     * price, sale price and stock status. Title, next offset and total count pass through
     * unchanged, but the result constructor takes them in the order totalCount, nextOffset, title.
     */
    public static final UglFeedDetailResult toUglFeedDetailResult(UglFeedDetailResponse response) {
        String title = response.title;
        Integer nextOffset = response.nextOffset;
        int totalCount = response.totalCount;
        Iterable products = response.products;
        ArrayList list = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(products, 10));
        for (UglProductResponse item : (Iterable<UglProductResponse>) products) {
            UglPriceInfoResponse price = item.price;
            PriceInfoResult priceResult = new PriceInfoResult(price.amount, price.currency);
            SalePriceInfoResponse salePrice = item.salePrice;
            SalePriceInfoResult salePriceResult = new SalePriceInfoResult(salePrice.amount, salePrice.currency);
            int stockStatus;
            // Stock status is an int code in which 0 means none and maps to 0. Any other code goes
            // through HashHelper.ordinal, whose results 0 to 3 become 1 to 4; for example, ordinal
            // 2 yields 3. Any other ordinal throws NoWhenBranchMatchedException, so a new status
            // value must be added to this switch.
            if (item.stockStatus != 0) {
                switch (HashHelper.ordinal(item.stockStatus)) {
                    case 0:
                        stockStatus = 1;
                        break;
                    case 1:
                        stockStatus = 2;
                        break;
                    case 2:
                        stockStatus = 3;
                        break;
                    case 3:
                        stockStatus = 4;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            } else {
                stockStatus = 0;
            }
            list.add(new UglProductResult(item.id, item.name, item.designerName, item.retailerName, item.imageUrl,
                    item.url, item.category, item.gender, priceResult, item.onSale, item.discountLabel,
                    salePriceResult, item.stockLabel, item.saved, item.inStock, item.exclusive, item.freeShipping,
                    item.color, item.size, item.description, item.linkId, stockStatus));
        }
        return new UglFeedDetailResult(totalCount, nextOffset, title, list);
    }

    // start goes into the high 32 bits, end into the low 32 bits
    public static final long packRange(int start, int end) {
        // Both bounds must be non-negative, or IllegalArgumentException is thrown; start is not
        // required to be at most end. Example: start 3 and end 7 pack to 0x0000000300000007.
        if (!(start >= 0)) {
            throw new IllegalArgumentException("start cannot be negative. [start: " + start + "]");
        }
        if (!(end >= 0)) {
            throw new IllegalArgumentException("end cannot negative. [end: " + end + "]");
        }
        int unset = RangeBits.UNSET;
        // Unpacking reverses this step: (int) (range >> 32) gives start, as coerceRange reads it,
        // and the low 32 bits give end.
        return end & 0xffffffffL | (long) start << 32;
    }

    /**
     * Returns null only when text is null. Otherwise it always builds a PriceInfoResponse that
     * keeps the original text and currency. The amount is the parsed BigDecimal, or null when the
     * BigDecimal constructor rejects the normalized text.
     */
    public static final PriceInfoResponse parsePrice(String text, String currency) {
        BigDecimal amount = null;
        PriceInfoResponse price = null;
        if (text != null) {
            Pattern pattern = Pattern.compile("");
            String cleaned = pattern.matcher(text).replaceAll("");
            // StringUtils.normalize gets "." and the cleaned text, and its result is what
            // BigDecimal must accept.
            String normalized = StringUtils.normalize(".", cleaned);
            try {
                amount = new BigDecimal(normalized);
            } catch (Exception e) {
                // an unparseable amount leaves the decimal null
            }
            // The response is built whether or not parsing succeeded, so callers must handle a
            // null amount.
            price = new PriceInfoResponse(text, amount, currency);
        }
        return price;
    }

    /**
     * Maps size responses in two passes, then chooses the state type. A size with conversions
     * becomes a list of key and Grouped.Size pairs, a size with only a label becomes a
     * Simple.Size, and a size with neither is dropped. If any grouped entry exists, the result is
     * Grouped and every simple size is discarded. Otherwise it is Simple.
     */
    public static final SizeState toSizeState(List sizes) {
        ArrayList mapped = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(sizes, 10));
        Iterator iterator = sizes.iterator();
        // Holds the last non-null schema name seen across all sizes, grouped or not, and not
        // necessarily the name of the sizes being grouped.
        String schemaName = null;
        while (iterator.hasNext()) {
            SizeResponse size = (SizeResponse) iterator.next();
            Boolean availableFlag = size.getAvailable();
            // A null available flag counts as unavailable.
            boolean available = availableFlag != null ? availableFlag : false;
            String sizeSchemaName = size.getSchemaName();
            if (sizeSchemaName != null) {
                schemaName = sizeSchemaName;
            }
            // A size is grouped only when it has a default schema, a non-empty conversions map and
            // a schema name; failing any of these, a label makes it simple.
            boolean hasConversions = size.getDefaultSchema() != null && size.getConversions() != null
                    && !size.getConversions().isEmpty() && size.getSchemaName() != null;
            boolean hasLabel = size.getLabel() != null;
            Object entry;
            if (hasConversions) {
                Map<String, SizeSchema> conversions = Objects.requireNonNull(size.getConversions());
                ArrayList pairs = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(conversions.entrySet(), 10));
                entry = pairs;
                // Every conversion yields one pair of its map key and a Grouped.Size. The schema
                // code is passed twice, and the default schema label and the size's schema name
                // repeat on every pair.
                for (Map.Entry<String, SizeSchema> conversion : conversions.entrySet()) {
                    SizeSchema schema = conversion.getValue();
                    pairs.add(new Pair2(conversion.getKey(), new SizeState.Grouped.Size(schema.getCode(),
                            schema.getLabel(), Objects.requireNonNull(size.getDefaultSchema()).getLabel(),
                            Objects.requireNonNull(size.getSchemaName()), available, size.isSelected(),
                            size.getId(), schema.getCode())));
                }
            } else if (hasLabel) {
                String label = Objects.requireNonNull(size.getLabel());
                // The same label fills both of the first two fields.
                entry = new SizeState.Simple.Size(size.getLabel(), label, available, size.isSelected(), size.getId());
            } else {
                entry = null;
            }
            if (entry != null) mapped.add(entry);
        }
        ArrayList simpleSizes = new ArrayList<>();
        ArrayList groupedSizes = new ArrayList<>();
        // A grouped entry here is the whole ArrayList of pairs for one size, so groupedSizes is a
        // list of lists that flatten later joins into one list of pairs.
        for (Object item : mapped) {
            if (item instanceof SizeState.Simple.Size) {
                simpleSizes.add(item);
                continue;
            }
            groupedSizes.add(item);
        }
        SizeState state;
        if (groupedSizes.isEmpty()) {
            state = new SizeState.Simple(simpleSizes);
        } else {
            // Cannot fail on this branch, because any grouped size had a non-null schema name,
            // which the first loop stored.
            Objects.requireNonNull(schemaName);
            // LinkedHashMap keeps keys in first-seen order, and sizes sharing a key collect into
            // one mutable list in input order. Example: two sizes each converting under keys EU
            // then US give {EU: [s1, s2], US: [s1, s2]}.
            LinkedHashMap map = new LinkedHashMap<>();
            ArrayList pairs = CollectionUtils.flatten(groupedSizes);
            ArrayList results = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(pairs, 10));
            for (Pair2 pair : (ArrayList<Pair2>) pairs) {
                String key = (String) pair.first;
                SizeState.Grouped.Size value = (SizeState.Grouped.Size) pair.second;
                Object result;
                if (map.containsKey(key)) {
                    List existing = (List) map.get(key);
                    result = existing != null ? Boolean.valueOf(existing.add(value)) : null;
                } else {
                    result = map.put(key, ComparisonKt.mutableListOf(new SizeState.Grouped.Size[] { value }));
                }
                results.add(result);
            }
            state = new SizeState.Grouped(map, schemaName);
        }
        return state;
    }

    /**
     * Clamps start and end separately into 0..max. It returns the same long when neither changes
     * and repacks otherwise. Example: with max 5, the range (2, 9) becomes (2, 5), and (2, 4) is
     * returned as is. Clamping each bound on its own can still leave start above end.
     */
    public static final long coerceRange(int max, long range) {
        int unset = RangeBits.UNSET;
        int start = (int) (range >> 32);
        int coercedStart = Owner.coerceIn(start, 0, max);
        int coercedEnd = Owner.coerceIn(RangeBits.end(range), 0, max);
        if (coercedStart == start && coercedEnd == RangeBits.end(range)) {
            return range;
        }
        return packRange(coercedStart, coercedEnd);
    }

    /**
     * Only the upper bound is checked, and toIndex equal to size passes, as an exclusive end index
     * may.
     */
    public static final void checkToIndex(int toIndex, int size) {
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
    }

    /**
     * Yields a value only when the Deferred's data is a Resolved. Any other data, including null,
     * gives null, so a null result does not tell an unresolved value from a resolved null.
     */
    public static final Object unwrapValue(Deferred deferred) {
        Object data = deferred.getData();
        Resolved resolved = data instanceof Resolved ? (Resolved) data : null;
        return resolved != null ? resolved.getValue() : null;
    }

    /**
     * Carry-less (XOR) multiply of two seven-word values into zz. Both inputs are first split by
     * reduce into seven 59-bit limbs. The diagonal products x_i*y_i go in at offset 2i, an XOR
     * chain spreads them, and then each cross term x_i*y_j + x_j*y_i is added as
     * (x_i^x_j)*(y_i^y_j) at offset i+j. zz needs 14 words, all zero on entry, because every
     * product is XOR-ed into it.
     */
    public static void multiply(long[] x, long[] y, long[] zz) {
        long[] xLimbs = new long[7];
        long[] yLimbs = new long[7];
        reduce(x, xLimbs);
        reduce(y, yLimbs);
        // Scratch for mulAccumulate's eight multiples of y, rewritten by each call. Entry 0 is
        // never written and stays 0, which the lookup needs for an all-zero window.
        long[] table = new long[8];
        for (int i = 0; i < 7; i++) {
            mulAccumulate(table, xLimbs[i], yLimbs[i], zz, i << 1);
        }
        // This XOR chain folds the seven diagonal products so that each later call only needs to
        // supply the (x_i^x_j)*(y_i^y_j) product for its own pair.
        long z0 = zz[0];
        long z1 = zz[1];
        long s0 = zz[2] ^ z0;
        long t1 = zz[1] = s0 ^ z1;
        long s1 = z1 ^ zz[3];
        long s2 = s0 ^ zz[4];
        long t2 = zz[2] = s2 ^ s1;
        long s3 = s1 ^ zz[5];
        long s4 = s2 ^ zz[6];
        long t3 = zz[3] = s4 ^ s3;
        long s5 = s3 ^ zz[7];
        long s6 = s4 ^ zz[8];
        long t4 = zz[4] = s6 ^ s5;
        long s7 = s5 ^ zz[9];
        long s8 = s6 ^ zz[10];
        long t5 = zz[5] = s8 ^ s7;
        long s9 = s7 ^ zz[11];
        long s10 = s8 ^ zz[12];
        long t6 = zz[6] = s10 ^ s9;
        long s11 = s9 ^ zz[13] ^ s10;
        zz[7] = z0 ^ s11;
        zz[8] = t1 ^ s11;
        zz[9] = t2 ^ s11;
        zz[10] = t3 ^ s11;
        zz[11] = t4 ^ s11;
        zz[12] = t5 ^ s11;
        zz[13] = t6 ^ s11;
        // One call per pair i<j at offset i+j, 21 pairs for seven limbs.
        mulAccumulate(table, xLimbs[0] ^ xLimbs[1], yLimbs[0] ^ yLimbs[1], zz, 1);
        mulAccumulate(table, xLimbs[0] ^ xLimbs[2], yLimbs[0] ^ yLimbs[2], zz, 2);
        mulAccumulate(table, xLimbs[0] ^ xLimbs[3], yLimbs[0] ^ yLimbs[3], zz, 3);
        mulAccumulate(table, xLimbs[1] ^ xLimbs[2], yLimbs[1] ^ yLimbs[2], zz, 3);
        mulAccumulate(table, xLimbs[0] ^ xLimbs[4], yLimbs[0] ^ yLimbs[4], zz, 4);
        mulAccumulate(table, xLimbs[1] ^ xLimbs[3], yLimbs[1] ^ yLimbs[3], zz, 4);
        mulAccumulate(table, xLimbs[0] ^ xLimbs[5], yLimbs[0] ^ yLimbs[5], zz, 5);
        mulAccumulate(table, xLimbs[1] ^ xLimbs[4], yLimbs[1] ^ yLimbs[4], zz, 5);
        mulAccumulate(table, xLimbs[2] ^ xLimbs[3], yLimbs[2] ^ yLimbs[3], zz, 5);
        mulAccumulate(table, xLimbs[0] ^ xLimbs[6], yLimbs[0] ^ yLimbs[6], zz, 6);
        mulAccumulate(table, xLimbs[1] ^ xLimbs[5], yLimbs[1] ^ yLimbs[5], zz, 6);
        mulAccumulate(table, xLimbs[2] ^ xLimbs[4], yLimbs[2] ^ yLimbs[4], zz, 6);
        mulAccumulate(table, xLimbs[1] ^ xLimbs[6], yLimbs[1] ^ yLimbs[6], zz, 7);
        mulAccumulate(table, xLimbs[2] ^ xLimbs[5], yLimbs[2] ^ yLimbs[5], zz, 7);
        mulAccumulate(table, xLimbs[3] ^ xLimbs[4], yLimbs[3] ^ yLimbs[4], zz, 7);
        mulAccumulate(table, xLimbs[2] ^ xLimbs[6], yLimbs[2] ^ yLimbs[6], zz, 8);
        mulAccumulate(table, xLimbs[3] ^ xLimbs[5], yLimbs[3] ^ yLimbs[5], zz, 8);
        mulAccumulate(table, xLimbs[3] ^ xLimbs[6], yLimbs[3] ^ yLimbs[6], zz, 9);
        mulAccumulate(table, xLimbs[4] ^ xLimbs[5], yLimbs[4] ^ yLimbs[5], zz, 9);
        mulAccumulate(table, xLimbs[4] ^ xLimbs[6], yLimbs[4] ^ yLimbs[6], zz, 10);
        mulAccumulate(table, xLimbs[5] ^ xLimbs[6], yLimbs[5] ^ yLimbs[6], zz, 11);
        // Repacks from 59-bit limb spacing to 64-bit words. Output word w takes limb w shifted
        // right by 5w and limb w+1 shifted left by 59-5w; word 11 also takes limb 13 at bit 63,
        // and word 12 takes the rest of limb 13. reduceLong reads only words 0 to 12 of this
        // result.
        long r0 = zz[0];
        long r1 = zz[1];
        long r2 = zz[2];
        long r3 = zz[3];
        long r4 = zz[4];
        long r5 = zz[5];
        long r6 = zz[6];
        long r7 = zz[7];
        long r8 = zz[8];
        long r9 = zz[9];
        long r10 = zz[10];
        long r11 = zz[11];
        long r12 = zz[12];
        long r13 = zz[13];
        zz[0] = r0 ^ (r1 << 59);
        zz[1] = (r2 << 54) ^ (r1 >>> 5);
        zz[2] = (r3 << 49) ^ (r2 >>> 10);
        zz[3] = (r4 << 44) ^ (r3 >>> 15);
        zz[4] = (r5 << 39) ^ (r4 >>> 20);
        zz[5] = (r6 << 34) ^ (r5 >>> 25);
        zz[6] = (r7 << 29) ^ (r6 >>> 30);
        zz[7] = (r8 << 24) ^ (r7 >>> 35);
        zz[8] = (r9 << 19) ^ (r8 >>> 40);
        zz[9] = (r10 << 14) ^ (r9 >>> 45);
        zz[10] = (r11 << 9) ^ (r10 >>> 50);
        zz[11] = (r13 << 63) ^ (r12 << 4) ^ (r11 >>> 55);
        zz[12] = r13 >>> 1;
    }

    /**
     * Wraps the id in a StringSource without checking it.
     */
    public static final Source sourceOf(String id) {
        p1_2$a inspectorInfo = p1_2.a_7;
        return new StringSource(id);
    }

    /**
     * Opens the system notification settings screen for this app. API 26 and later pass the
     * package through the platform extra, and older releases pass app_package and app_uid.
     * FLAG_ACTIVITY_NEW_TASK lets this run from a context that is not an Activity.
     */
    public static final void openAppNotificationSettings(Context context) {
        try {
            Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= 26) {
                intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
            } else {
                intent.putExtra("app_package", context.getPackageName());
                intent.putExtra("app_uid", context.getApplicationInfo().uid);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            ArrayList<LogListener> listeners = LogRegistry.listeners;
            LogRegistry.Logger.error("Context.openAppNotificationSettings", e);
            context.startActivity(new Intent("android.settings.SETTINGS"));
        }
    }

    // Holds nothing, a single item, or an ArrayList once a second item arrives
    public static final Object addItem(Object current, CheckoutItem item) {
        // Callers must keep the returned object, because the first and second additions return a
        // new reference. Example: null plus A gives A, adding B gives [A, B], and adding C appends
        // to that same list and returns it.
        if (current == null) {
            current = item;
        } else if (current instanceof ArrayList) {
            ((ArrayList) current).add(item);
        } else {
            ArrayList list = new ArrayList<>(4);
            list.add(current);
            list.add(item);
            current = list;
        }
        return current;
    }

    /**
     * Stamps the message with the milliseconds elapsed since the crash-reporting session started
     * and submits a LogEntryTask to the session logger's executor rather than writing it here.
     */
    @Override
    public void log(String message) {
        ReportSession session = CrashReporter.getInstance().session;
        long elapsed = System.currentTimeMillis() - session.startTime;
        ReportLogger logger = session.logger;
        logger.executor.submit(new LogEntryTask(logger, elapsed, message));
    }

    /**
     * Unlike log, records wall-clock time and the current thread along with the exception, and
     * wraps the ExceptionTask in an ExecutorTask before submitting it. Both methods need
     * CrashReporter's instance to have a session.
     */
    @Override
    public void logException(Exception throwable) {
        ReportLogger logger = CrashReporter.getInstance().session.logger;
        Thread thread = Thread.currentThread();
        long currentTimeMillis = System.currentTimeMillis();
        TaskExecutor executor = logger.executor;
        ExceptionTask task = new ExceptionTask(logger, currentTimeMillis, throwable, thread);
        executor.submit(new ExecutorTask(task));
    }

    /**
     * Squares x repeatedly in the limb form: each round squares into the 13-word tt and folds it
     * into z with reduceLong. n is decremented only after the first square, so any n of 1 or less
     * still squares once. Example: n = 3 gives x raised to 2^3.
     */
    public static void squareRepeated(long[] x, int n, long[] z) {
        long[] tt = new long[13];
        square(x, tt);
        while (true) {
            reduceLong(tt, z);
            n--;
            if (n > 0) {
                square(z, tt);
            } else {
                return;
            }
        }
    }

    /**
     * Applies a fixed correction to z in place: plus 1 on word 0, minus 1 on words 3 and 6 and
     * plus 1 on word 7, with carries rippled. reduceOnce calls it as its last step, and
     * subtractModInt undoes it exactly.
     */
    public static void increment(int[] z) {
        long c0 = (z[0] & 0xffffffffL) + 1L;
        z[0] = (int) c0;
        long carry = c0 >> 32;
        if (carry != 0L) {
            long c1 = carry + (z[1] & 0xffffffffL);
            z[1] = (int) c1;
            long c2 = (c1 >> 32) + (z[2] & 0xffffffffL);
            z[2] = (int) c2;
            carry = c2 >> 32;
        }
        long c3 = (z[3] & 0xffffffffL) - 1L + carry;
        z[3] = (int) c3;
        long carryHigh = c3 >> 32;
        if (carryHigh != 0L) {
            long c4 = carryHigh + (z[4] & 0xffffffffL);
            z[4] = (int) c4;
            long c5 = (c4 >> 32) + (z[5] & 0xffffffffL);
            z[5] = (int) c5;
            carryHigh = c5 >> 32;
        }
        long c6 = (z[6] & 0xffffffffL) - 1L + carryHigh;
        z[6] = (int) c6;
        // Any carry out of word 7 is discarded.
        z[7] = (int) ((0xffffffffL & z[7]) + 1L + (c6 >> 32));
    }

    // Index of the highest set bit, -1 for zero
    public static int bitLength(int value) {
        // The unsigned shift lets negative inputs end at 31 instead of looping forever. Example:
        // 5, binary 101, gives 2.
        int highest = -1;
        for (; value != 0; value >>>= 1) {
            highest++;
        }
        return highest;
    }

    /**
     * Splits seven 64-bit words into seven 59-bit limbs, limb k starting at bit 59k; the mask
     * 0x7ffffffffffffffL keeps 59 one-bits. z[6] is not masked and holds everything kept from bit
     * 354 up.
     */
    public static void reduce(long[] x, long[] z) {
        long x0 = x[0];
        long x1 = x[1];
        long x2 = x[2];
        long x3 = x[3];
        long x4 = x[4];
        long x5 = x[5];
        long x6 = x[6];
        z[0] = x0 & 0x7ffffffffffffffL;
        z[1] = ((x0 >>> 59) ^ (x1 << 5)) & 0x7ffffffffffffffL;
        z[2] = ((x1 >>> 54) ^ (x2 << 10)) & 0x7ffffffffffffffL;
        z[3] = ((x2 >>> 49) ^ (x3 << 15)) & 0x7ffffffffffffffL;
        z[4] = ((x3 >>> 44) ^ (x4 << 20)) & 0x7ffffffffffffffL;
        z[5] = ((x4 >>> 39) ^ (x5 << 25)) & 0x7ffffffffffffffL;
        z[6] = (x5 >>> 34) ^ (x6 << 30);
    }

    /**
     * Carry-less multiplies x by y and XORs the product into z[zOff] (its low 59 bits) and
     * z[zOff+1] (the rest), matching the 59-bit limb spacing. u holds the XOR multiples 0 to 7 of
     * y, and x is read six bits per step as two 3-bit lookups. When x and y fit in 59 bits, every
     * lookup shifted by 3 still fits in 64 bits.
     */
    public static void mulAccumulate(long[] u, long x, long y, long[] z, int zOff) {
        u[1] = y;
        long y2 = y << 1;
        u[2] = y2;
        long y3 = u[3] = y2 ^ y;
        u[5] = (u[4] = y2 << 1) ^ y;
        u[7] = (u[6] = y3 << 1) ^ y;
        // Only the low six bits of x matter here, since both lookups mask their index to 3 bits.
        int bits = (int) x;
        long first = u[bits & 7];
        long lo = u[bits >>> 3 & 7] << 3 ^ first;
        long hi = 0L;
        // Windows start at bits 54, 48 and so on down to 6 and cover bits 6 to 59. The bits a left
        // shift pushes out of lo are recovered in hi with the right shift by 64-shift.
        int shift = 54;
        do {
            int window = (int) (x >>> shift);
            long product = u[window & 7] ^ u[window >>> 3 & 7] << 3;
            lo ^= product << shift;
            hi ^= product >>> -shift;
            shift -= 6;
        } while (shift > 0);
        z[zOff] ^= 0x7ffffffffffffffL & lo;
        z[zOff + 1] ^= lo >>> 59 ^ hi << 5;
    }

    /**
     * Fills 13 unreduced words of zz: expandWords gets the first six words and expandWord the low
     * 32 bits of x[6]. Bits of x[6] above those 32 are dropped by the cast, and reduceLong must
     * run afterwards.
     */
    public static void square(long[] x, long[] zz) {
        ComparisonKt.expandWords(6, x, zz);
        zz[12] = ComparisonKt.expandWord((int) x[6]);
    }

    /**
     * Multiplies a and b as bit polynomials, with XOR as addition, modulo poly, by shift-and-add.
     * Both inputs are reduced first. Then for each set bit of a, lowest first, the current
     * multiple of b is XOR-ed into result, and the multiple is doubled and XOR-ed with poly once
     * it reaches poly's top bit. Example: a 3, b 3, poly 7 gives result 3, then 3^1 = 2.
     */
    public static int multiplyModPoly(int a, int b, int poly) {
        int reducedA = polyMod(a, poly);
        int reducedB = polyMod(b, poly);
        // A zero b returns at once; a zero a leaves the loop immediately and also gives 0. A poly
        // of 0 reduces both inputs to 0.
        if (reducedB == 0) {
            return 0;
        }
        int modulus = poly;
        int result = 0;
        int addend = reducedB;
        int remaining = reducedA;
        // limit is the value of poly's top bit, such as 4 for poly 7. modulus never changes, so
        // each update recomputes the same limit.
        for (int limit = 1 << bitLength(poly); remaining != 0; limit = 1 << bitLength(modulus)) {
            if ((remaining & 1) == 1) {
                result ^= addend;
            }
            remaining >>>= 1;
            addend <<= 1;
            if (addend >= limit) {
                addend ^= modulus;
            }
        }
        return result;
    }

    /**
     * Forms the full 16-word product, then reduceWide folds it into eight words. z is written only
     * after the product is complete in tt, so z may share an array with x or y.
     */
    public static void multiplyModInt(int[] x, int[] y, int[] z) {
        int[] tt = new int[16];
        ArrayMath.multiply(x, y, tt);
        reduceWide(tt, z);
    }

    /**
     * tt starts zeroed, as multiply requires, and reduceLong then folds it into seven words.
     */
    public static void multiplyModLong(long[] x, long[] y, long[] z) {
        long[] tt = new long[14];
        multiply(x, y, tt);
        reduceLong(tt, z);
    }

    /**
     * Folds a 16-word value, whose words 8 to 15 are the high half, into eight words. It adds and
     * subtracts fixed combinations of the high words into each low word, carrying signed amounts
     * upward. The 6 taken from word 8 at the start is added back to the leftover carry that goes
     * to reduceOnce.
     */
    public static void reduceWide(int[] xx, int[] z) {
        long xx08 = xx[8] & 0xffffffffL;
        long xx09 = xx[9] & 0xffffffffL;
        long xx10 = xx[10] & 0xffffffffL;
        long xx11 = xx[11] & 0xffffffffL;
        long xx12 = xx[12] & 0xffffffffL;
        long xx13 = xx[13] & 0xffffffffL;
        long xx14 = xx[14] & 0xffffffffL;
        long xx15 = xx[15] & 0xffffffffL;
        long xx08Adjusted = xx08 - 6L;
        long t0 = xx09 + xx10;
        long t1 = xx10 + xx11 - xx15;
        long t2 = xx11 + xx12;
        long t3 = xx12 + xx13;
        long t4 = xx13 + xx14;
        long t5 = xx14 + xx15;
        long t6 = t4 - (xx08Adjusted + xx09);
        // Each step adds the previous signed carry, c >> 32, which may be negative, so a sum that
        // goes below zero borrows from the next word.
        long c0 = (xx[0] & 0xffffffffL) - t2 - t6 + 0L;
        z[0] = (int) c0;
        long c1 = (xx[1] & 0xffffffffL) + t0 - t3 - t5 + (c0 >> 32);
        z[1] = (int) c1;
        long c2 = (xx[2] & 0xffffffffL) + t1 - t4 + (c1 >> 32);
        z[2] = (int) c2;
        long c3 = (xx[3] & 0xffffffffL) + (t2 << 1) + t6 - t5 + (c2 >> 32);
        z[3] = (int) c3;
        long c4 = (xx[4] & 0xffffffffL) + (t3 << 1) + xx14 - t0 + (c3 >> 32);
        z[4] = (int) c4;
        long c5 = (xx[5] & 0xffffffffL) + (t4 << 1) - t1 + (c4 >> 32);
        z[5] = (int) c5;
        long c6 = (xx[6] & 0xffffffffL) + (t5 << 1) + t6 + (c5 >> 32);
        z[6] = (int) c6;
        long c7 = (xx[7] & 0xffffffffL) + (xx15 << 1) + xx08Adjusted - t1 - t3 + (c6 >> 32);
        z[7] = (int) c7;
        reduceOnce(z, (int) ((c7 >> 32) + 6L));
    }

    /**
     * Reduces a 13-word carry-less product to seven words by XOR-ing each high word back in,
     * shifted left by 39 and 62 and right by 25 and 2. Words 12 and 11 are first folded into t7
     * and t6. The bits of t6 from bit 25 up are folded into z[0] and z[1], leaving 25 bits in
     * z[6].
     */
    public static void reduceLong(long[] xx, long[] z) {
        long x0 = xx[0];
        long x1 = xx[1];
        long x2 = xx[2];
        long x3 = xx[3];
        long x4 = xx[4];
        long x5 = xx[5];
        long x6 = xx[6];
        long x7 = xx[7];
        long x12 = xx[12];
        long t7 = x7 ^ x12 >>> 2;
        long x11 = xx[11];
        long t6 = x6 ^ (x12 >>> 25 ^ x12 << 62) ^ x11 >>> 2;
        long x10 = xx[10];
        long x9 = xx[9];
        long x8 = xx[8];
        long top = t6 >>> 25;
        z[0] = x0 ^ t7 << 39 ^ top;
        z[1] = top << 23 ^ (x1 ^ x8 << 39 ^ (t7 >>> 25 ^ t7 << 62));
        z[2] = x2 ^ x9 << 39 ^ (x8 >>> 25 ^ x8 << 62) ^ t7 >>> 2;
        z[3] = x3 ^ x10 << 39 ^ (x9 >>> 25 ^ x9 << 62) ^ x8 >>> 2;
        z[4] = x4 ^ x11 << 39 ^ (x10 >>> 25 ^ x10 << 62) ^ x9 >>> 2;
        z[5] = x5 ^ x12 << 39 ^ (x11 >>> 25 ^ x11 << 62) ^ x10 >>> 2;
        z[6] = t6 & 0x1ffffffL;
    }

    /**
     * Adds x times a fixed pattern to z: x on words 0 and 7, minus x on words 3 and 6, with
     * carries rippled, and x read as unsigned. It then calls increment once if word 7 carried out,
     * or if word 7 is all ones and z is at least neighborOffsets. An x of 0 skips straight to that
     * check.
     */
    public static void reduceOnce(int[] z, int x) {
        long carryOut;
        if (x != 0) {
            long word = x & 0xffffffffL;
            long c0 = (z[0] & 0xffffffffL) + word + 0L;
            z[0] = (int) c0;
            long carry = c0 >> 32;
            if (carry != 0L) {
                long c1 = carry + (z[1] & 0xffffffffL);
                z[1] = (int) c1;
                long c2 = (c1 >> 32) + (z[2] & 0xffffffffL);
                z[2] = (int) c2;
                carry = c2 >> 32;
            }
            long c3 = (z[3] & 0xffffffffL) - word + carry;
            z[3] = (int) c3;
            long carryHigh = c3 >> 32;
            if (carryHigh != 0L) {
                long c4 = carryHigh + (z[4] & 0xffffffffL);
                z[4] = (int) c4;
                long c5 = (c4 >> 32) + (z[5] & 0xffffffffL);
                z[5] = (int) c5;
                carryHigh = c5 >> 32;
            }
            long c6 = (z[6] & 0xffffffffL) - word + carryHigh;
            z[6] = (int) c6;
            long c7 = (0xffffffffL & z[7]) + word + (c6 >> 32);
            z[7] = (int) c7;
            carryOut = c7 >> 32;
        } else {
            carryOut = 0L;
        }
        // The z[7] test comes first, so isAtLeast runs only when word 7 is all ones.
        if (carryOut != 0L || (z[7] == -1 && ArrayMath.isAtLeast(z, neighborOffsets))) {
            increment(z);
        }
    }

    /**
     * Divides bit polynomials by long division: while value's top bit is at or above the
     * divisor's, the divisor is shifted to line up the top bits and XOR-ed in. Example: 13 (1101)
     * mod 3 (11) gives 1101^1100 = 1. A zero value is returned unchanged, and a zero divisor
     * prints to standard error and returns 0.
     */
    public static int polyMod(int value, int divisor) {
        if (divisor == 0) {
            System.err.println("Error: to be divided by 0");
            return 0;
        }
        while (bitLength(value) >= bitLength(divisor)) {
            value ^= divisor << bitLength(value) - bitLength(divisor);
        }
        return value;
    }

    /**
     * Same as multiplyModInt with x as both factors, using ArrayMath.square.
     */
    public static void squareInt(int[] x, int[] z) {
        int[] tt = new int[16];
        ArrayMath.square(x, tt);
        reduceWide(tt, z);
    }

    /**
     * Unlike squareRepeated, n comes first here. The input is still squared once when n is 1 or
     * less; for example, n = 2 gives x to the fourth power.
     */
    public static void squareRepeatedInt(int n, int[] x, int[] z) {
        int[] tt = new int[16];
        ArrayMath.square(x, tt);
        while (true) {
            reduceWide(tt, z);
            n--;
            if (n > 0) {
                ArrayMath.square(z, tt);
            } else {
                return;
            }
        }
    }
}
