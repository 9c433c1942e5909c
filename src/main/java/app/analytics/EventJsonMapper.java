package app.analytics;

import android.util.Log;

import app.analytics.events.AnalyticsEvent;
import app.analytics.events.BuyOption;
import app.analytics.events.CheckoutOrder;
import app.analytics.events.PurchaseIntentSession;

import java.util.Collection;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

public class EventJsonMapper {
    public static final EventJsonMapper first = new EventJsonMapper();
    public static final EventJsonMapper assetSource = new EventJsonMapper();
    public static final long[] second = {-5270498306774157648L, 5270498306774195053L, 19634136210L};

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // A zero here stands for a missing value: it fails like a null parameter would.
    private static void checkNotZero(int value, String name) {
        if (value == 0) {
            Intrinsics.checkNotNullParameter(null, name);
        }
    }

    public static JSONObject serializeListingEvent(AnalyticsEvent.DiscoveryClickedProduct event) {
        try {
            Intrinsics.checkNotNullParameter(event, "event");
            JSONObject json = new JSONObject();
            json.putOpt("is_automated", event.isAutomated());
            json.putOpt("lyst_name", event.getLystName());
            json.putOpt("origin_feed_type", event.getOriginFeedType());
            json.putOpt("products_count", event.getProductsCount());
            json.putOpt("product_id", event.getProductId());
            json.putOpt("product_slug", event.getProductSlug());
            json.putOpt("content_position", event.getContentPosition());
            json.putOpt("data_driven_nudges_type", event.getNudgeType());
            return json;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static String feedOriginName(int originFeedType) {
        if (originFeedType == 0) {
            throw null;
        }
        int index = originFeedType - 1;
        if (index == 0) {
            return "browse category";
        }
        if (index != 1) {
            throw new NoWhenBranchMatchedException();
        }
        return "For You";
    }

    public static String feedOriginLabel(int originFeedType) {
        checkNotZero(originFeedType, "event");
        if (originFeedType == 0) {
            throw null;
        }
        int index = originFeedType - 1;
        if (index == 0) {
            return "browse category";
        }
        if (index != 1) {
            throw new NoWhenBranchMatchedException();
        }
        return "For You";
    }

    public static JSONObject serializeLystEvent(AnalyticsEvent.HomeClickedLyst event) {
        try {
            Intrinsics.checkNotNullParameter(event, "event");
            JSONObject json = new JSONObject();
            json.putOpt("content_id", event.getContentId());
            json.putOpt("is_automated", event.isAutomated());
            json.putOpt("lyst_name", event.getLystName());
            json.putOpt("lyst_theme", event.getLystTheme());
            json.putOpt("lyst_type", event.getLystType());
            json.putOpt("origin_feed_type", event.getOriginFeedType());
            json.putOpt("content_position", event.getContentPosition());
            json.putOpt("products_count", event.getProductsCount());
            return json;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static JSONObject serializeLystShown(AnalyticsEvent.HomeClickedLyst event) {
        try {
            Intrinsics.checkNotNullParameter(event, "event");
            JSONObject json = new JSONObject();
            json.putOpt("content_id", event.getContentId());
            json.putOpt("is_automated", event.isAutomated());
            json.putOpt("lyst_name", event.getLystName());
            json.putOpt("lyst_theme", event.getLystTheme());
            json.putOpt("lyst_type", event.getLystType());
            json.putOpt("origin_feed_type", event.getOriginFeedType());
            json.putOpt("content_position", event.getContentPosition());
            json.putOpt("products_count", event.getProductsCount());
            return json;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static JSONObject serializeProductClick(AnalyticsEvent.HomeClickedProduct event) {
        try {
            Intrinsics.checkNotNullParameter(event, "event");
            JSONObject json = new JSONObject();
            json.putOpt("content_id", event.getContentId());
            json.putOpt("is_automated", event.isAutomated());
            json.putOpt("lyst_name", event.getLystName());
            json.putOpt("lyst_theme", event.getLystTheme());
            json.putOpt("lyst_type", event.getLystType());
            json.putOpt("origin_feed_type", event.getOriginFeedType());
            json.putOpt("products_count", event.getProductsCount());
            json.putOpt("content_position", event.getContentPosition());
            json.putOpt("product_slug", event.getProductSlug());
            json.putOpt("product_id", event.getProductId());
            json.putOpt("referrer_feed_type", event.getReferrerFeedType());
            json.putOpt("data_driven_nudges_type", event.getNudgeType());
            return json;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static JSONObject serializeProductClickBasic(AnalyticsEvent.HomeClickedProduct event) {
        try {
            Intrinsics.checkNotNullParameter(event, "event");
            JSONObject json = new JSONObject();
            json.putOpt("content_id", event.getContentId());
            json.putOpt("is_automated", event.isAutomated());
            json.putOpt("lyst_name", event.getLystName());
            json.putOpt("lyst_theme", event.getLystTheme());
            json.putOpt("lyst_type", event.getLystType());
            json.putOpt("origin_feed_type", event.getOriginFeedType());
            json.putOpt("products_count", event.getProductsCount());
            json.putOpt("content_position", event.getContentPosition());
            json.putOpt("product_slug", event.getProductSlug());
            json.putOpt("product_id", event.getProductId());
            json.putOpt("referrer_feed_type", event.getReferrerFeedType());
            json.putOpt("data_driven_nudges_type", event.getNudgeType());
            return json;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static JSONObject serializeLystItem(AnalyticsEvent.HomeClickedSaveProduct event) {
        try {
            Intrinsics.checkNotNullParameter(event, "event");
            JSONObject json = new JSONObject();
            json.putOpt("content_id", event.getContentId());
            json.putOpt("is_automated", event.isAutomated());
            json.putOpt("lyst_name", event.getLystName());
            json.putOpt("lyst_theme", event.getLystTheme());
            json.putOpt("lyst_type", event.getLystType());
            json.putOpt("origin_feed_type", event.getOriginFeedType());
            json.putOpt("products_count", event.getProductsCount());
            json.putOpt("content_position", event.getContentPosition());
            json.putOpt("product_slug", event.getProductSlug());
            json.putOpt("product_id", event.getProductId());
            json.putOpt("data_driven_nudges_type", event.getNudgeType());
            return json;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static JSONObject serializeLystItemBasic(AnalyticsEvent.HomeClickedSaveProduct event) {
        try {
            Intrinsics.checkNotNullParameter(event, "event");
            JSONObject json = new JSONObject();
            json.putOpt("content_id", event.getContentId());
            json.putOpt("is_automated", event.isAutomated());
            json.putOpt("lyst_name", event.getLystName());
            json.putOpt("lyst_theme", event.getLystTheme());
            json.putOpt("lyst_type", event.getLystType());
            json.putOpt("origin_feed_type", event.getOriginFeedType());
            json.putOpt("products_count", event.getProductsCount());
            json.putOpt("content_position", event.getContentPosition());
            json.putOpt("product_slug", event.getProductSlug());
            json.putOpt("product_id", event.getProductId());
            return json;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static JSONObject serializeProductTap(AnalyticsEvent.HomeClickedUnSaveProduct event) {
        try {
            Intrinsics.checkNotNullParameter(event, "event");
            JSONObject json = new JSONObject();
            json.putOpt("content_id", event.getContentId());
            json.putOpt("is_automated", event.isAutomated());
            json.putOpt("lyst_name", event.getLystName());
            json.putOpt("lyst_theme", event.getLystTheme());
            json.putOpt("lyst_type", event.getLystType());
            json.putOpt("origin_feed_type", event.getOriginFeedType());
            json.putOpt("products_count", event.getProductsCount());
            json.putOpt("content_position", event.getContentPosition());
            json.putOpt("product_slug", event.getProductSlug());
            json.putOpt("product_id", event.getProductId());
            json.putOpt("data_driven_nudges_type", event.getNudgeType());
            return json;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static JSONObject serializeProductTapBasic(AnalyticsEvent.HomeClickedUnSaveProduct event) {
        try {
            Intrinsics.checkNotNullParameter(event, "event");
            JSONObject json = new JSONObject();
            json.putOpt("content_id", event.getContentId());
            json.putOpt("is_automated", event.isAutomated());
            json.putOpt("lyst_name", event.getLystName());
            json.putOpt("lyst_theme", event.getLystTheme());
            json.putOpt("lyst_type", event.getLystType());
            json.putOpt("origin_feed_type", event.getOriginFeedType());
            json.putOpt("products_count", event.getProductsCount());
            json.putOpt("content_position", event.getContentPosition());
            json.putOpt("product_slug", event.getProductSlug());
            json.putOpt("product_id", event.getProductId());
            return json;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Karatsuba-style carry-less multiplication of two 3-limb field elements into a 6-limb product.
    public static void gfMultiplyWide(long[] x, long[] y, long[] zz) {
        long x0 = x[0];
        long x1 = x[1];
        long a2 = x1 >>> 46 ^ x[2] << 18;
        long a1 = (x1 << 9 ^ x0 >>> 55) & 0x7fffffffffffffL;
        long a0 = x0 & 0x7fffffffffffffL;
        long y0 = y[0];
        long y1 = y[1];
        long b2 = y1 >>> 46 ^ y[2] << 18;
        long b1 = (y1 << 9 ^ y0 >>> 55) & 0x7fffffffffffffL;
        long b0 = y0 & 0x7fffffffffffffL;
        long[] products = new long[10];
        multiplyStep(zz, a0, b0, products, 0);
        multiplyStep(zz, a2, b2, products, 2);
        long aSum = a0 ^ a1 ^ a2;
        long bSum = b0 ^ b1 ^ b2;
        multiplyStep(zz, aSum, bSum, products, 4);
        long aShift = a1 << 1 ^ a2 << 2;
        long bShift = b1 << 1 ^ b2 << 2;
        multiplyStep(zz, a0 ^ aShift, b0 ^ bShift, products, 6);
        multiplyStep(zz, aSum ^ aShift, bSum ^ bShift, products, 8);
        long p6 = products[6];
        long t0 = products[8] ^ p6;
        long p7 = products[7];
        long t1 = products[9] ^ p7;
        long p0 = products[0];
        long p1 = products[1];
        long u0 = p1 ^ p0 ^ products[4];
        long u1 = p1 ^ products[5];
        long p2 = products[2];
        long r0 = t0 << 1 ^ p6 ^ p0 ^ p2 << 4 ^ p2 << 1;
        long p3 = products[3];
        long r1 = u0 ^ (t0 ^ t1 << 1 ^ p7) ^ p3 << 4 ^ p3 << 1 ^ r0 >>> 55;
        long r2 = u1 ^ t1 ^ r1 >>> 55;
        long r1Masked = r1 & 0x7fffffffffffffL;
        long s0 = (r0 & 0x7fffffffffffffL) >>> 1 ^ (r1Masked & 1L) << 54;
        long s2 = r2 >>> 1;
        long h0 = s0 ^ s0 << 1;
        long h1 = h0 ^ h0 << 2;
        long h2 = h1 ^ h1 << 4;
        long h3 = h2 ^ h2 << 8;
        long h4 = h3 ^ h3 << 16;
        long q0 = (h4 ^ h4 << 32) & 0x7fffffffffffffL;
        long s1 = r1Masked >>> 1 ^ (r2 & 1L) << 54 ^ q0 >>> 54;
        long k0 = s1 ^ s1 << 1;
        long k1 = k0 ^ k0 << 2;
        long k2 = k1 ^ k1 << 4;
        long k3 = k2 ^ k2 << 8;
        long k4 = k3 ^ k3 << 16;
        long q1 = (k4 ^ k4 << 32) & 0x7fffffffffffffL;
        long s2Carry = s2 ^ q1 >>> 54;
        long m0 = s2Carry ^ s2Carry << 1;
        long m1 = m0 ^ m0 << 2;
        long m2 = m1 ^ m1 << 4;
        long m3 = m2 ^ m2 << 8;
        long m4 = m3 ^ m3 << 16;
        long q2 = m4 ^ m4 << 32;
        zz[0] = p0;
        long z1 = u0 ^ q0 ^ p2;
        zz[1] = z1;
        long z2 = u1 ^ q1 ^ q0 ^ p3;
        zz[2] = z2;
        long z3 = q2 ^ q1;
        zz[3] = z3;
        long z4 = q2 ^ products[2];
        zz[4] = z4;
        long z5 = products[3];
        zz[5] = z5;
        zz[0] = p0 ^ z1 << 55;
        zz[1] = z1 >>> 9 ^ z2 << 46;
        zz[2] = z2 >>> 18 ^ z3 << 37;
        zz[3] = z3 >>> 27 ^ z4 << 28;
        zz[4] = z4 >>> 36 ^ z5 << 19;
        zz[5] = z5 >>> 45;
    }

    public static JSONObject serializeCheckoutSummary(AnalyticsEvent.ScreenViewedOrderOutcomeFailed event) {
        try {
            Intrinsics.checkNotNullParameter(event, "event");
            JSONObject sessionJson = new JSONObject();
            PurchaseIntentSession session = event.getPurchaseIntentSession();
            sessionJson.put("item_type", session.getItemType());
            sessionJson.put("purchase_intent_session_id", session.getId());
            sessionJson.put("purchase_type", session.getPurchaseType());
            sessionJson.put("checkout_type", session.getCheckoutType());
            JSONObject orderJson = new JSONObject();
            CheckoutOrder order = event.getCheckoutOrder();
            orderJson.put("item_type", order.getItemType());
            orderJson.put("order_status", order.getOrderState());
            JSONArray items = new JSONArray();
            items.put(sessionJson);
            items.put(orderJson);
            JSONObject json = new JSONObject();
            json.put("item_data", items);
            return json;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static JSONObject serializeCheckoutSummaryB(AnalyticsEvent.ScreenViewedOrderOutcomePending event) {
        try {
            Intrinsics.checkNotNullParameter(event, "event");
            JSONObject sessionJson = new JSONObject();
            PurchaseIntentSession session = event.getPurchaseIntentSession();
            sessionJson.put("item_type", session.getItemType());
            sessionJson.put("purchase_intent_session_id", session.getId());
            sessionJson.put("purchase_type", session.getPurchaseType());
            sessionJson.put("checkout_type", session.getCheckoutType());
            JSONObject orderJson = new JSONObject();
            CheckoutOrder order = event.getCheckoutOrder();
            orderJson.put("item_type", order.getItemType());
            orderJson.put("order_status", order.getOrderState());
            JSONArray items = new JSONArray();
            items.put(sessionJson);
            items.put(orderJson);
            JSONObject json = new JSONObject();
            json.put("item_data", items);
            return json;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static JSONObject serializeCheckoutSummaryC(AnalyticsEvent.ScreenViewedOrderOutcomeSuccess event) {
        try {
            Intrinsics.checkNotNullParameter(event, "event");
            JSONObject sessionJson = new JSONObject();
            PurchaseIntentSession session = event.getPurchaseIntentSession();
            sessionJson.put("item_type", session.getItemType());
            sessionJson.put("purchase_intent_session_id", session.getId());
            sessionJson.put("purchase_type", session.getPurchaseType());
            sessionJson.put("checkout_type", session.getCheckoutType());
            JSONObject orderJson = new JSONObject();
            CheckoutOrder order = event.getCheckoutOrder();
            orderJson.put("item_type", order.getItemType());
            orderJson.put("order_status", order.getOrderState());
            JSONArray items = new JSONArray();
            items.put(sessionJson);
            items.put(orderJson);
            JSONObject json = new JSONObject();
            json.put("item_data", items);
            return json;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static JSONObject deeplinkToJson(AnalyticsEvent.ReceivedBranchDeeplink event) {
        try {
            Intrinsics.checkNotNullParameter(event, "event");
            if (event.getCampaign() == null && event.getChannel() == null && event.getDeeplinkPath() == null && event.getFeature() == null && event.getNonBranchLink() == null && event.getOriginalUrl() == null && event.getReferringLink() == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            json.putOpt("deeplink_path", event.getDeeplinkPath());
            json.putOpt("original_url", event.getOriginalUrl());
            json.putOpt("referring_link", event.getReferringLink());
            json.putOpt("channel", event.getChannel());
            json.putOpt("campaign", event.getCampaign());
            json.putOpt("feature", event.getFeature());
            json.putOpt("non_branch_link", event.getNonBranchLink());
            json.putOpt("parameters", event.getParameters());
            return json;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static JSONObject deeplinkToJsonBasic(AnalyticsEvent.ReceivedBranchDeeplink event) {
        try {
            Intrinsics.checkNotNullParameter(event, "event");
            if (event.getCampaign() == null && event.getChannel() == null && event.getDeeplinkPath() == null && event.getFeature() == null && event.getNonBranchLink() == null && event.getOriginalUrl() == null && event.getReferringLink() == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            json.putOpt("deeplink_path", event.getDeeplinkPath());
            json.putOpt("original_url", event.getOriginalUrl());
            json.putOpt("referring_link", event.getReferringLink());
            json.putOpt("channel", event.getChannel());
            json.putOpt("campaign", event.getCampaign());
            json.putOpt("feature", event.getFeature());
            json.putOpt("non_branch_link", event.getNonBranchLink());
            json.putOpt("parameters", event.getParameters());
            return json;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static JSONObject serializeEmptyProductEvent(AnalyticsEvent.RelatedProductsClickedProduct event) {
        try {
            Intrinsics.checkNotNullParameter(event, "event");
            JSONObject json = new JSONObject();
            json.putOpt("is_automated", null);
            json.putOpt("lyst_name", null);
            json.putOpt("lyst_theme", null);
            json.putOpt("lyst_type", null);
            json.putOpt("origin_feed_type", null);
            json.putOpt("products_count", null);
            json.putOpt("product_id", 0L);
            json.putOpt("product_slug", null);
            json.putOpt("content_position", null);
            json.putOpt("referrer_feed_type", null);
            return json;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static JSONObject serializeEmptyProductEventCopy(AnalyticsEvent.RelatedProductsClickedProduct event) {
        try {
            Intrinsics.checkNotNullParameter(event, "event");
            JSONObject json = new JSONObject();
            json.putOpt("is_automated", null);
            json.putOpt("lyst_name", null);
            json.putOpt("lyst_theme", null);
            json.putOpt("lyst_type", null);
            json.putOpt("origin_feed_type", null);
            json.putOpt("products_count", null);
            json.putOpt("product_id", 0L);
            json.putOpt("product_slug", null);
            json.putOpt("content_position", null);
            json.putOpt("referrer_feed_type", null);
            return json;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static JSONObject serializeCheckoutOrder(AnalyticsEvent.ScreenViewedReviewOrder event) {
        try {
            Intrinsics.checkNotNullParameter(event, "event");
            JSONObject sessionJson = new JSONObject();
            PurchaseIntentSession session = event.getPurchaseIntentSession();
            sessionJson.put("item_type", session.getItemType());
            sessionJson.put("purchase_intent_session_id", session.getId());
            sessionJson.put("purchase_type", session.getPurchaseType());
            sessionJson.put("checkout_type", session.getCheckoutType());
            JSONObject orderJson = new JSONObject();
            CheckoutOrder order = event.getCheckoutOrder();
            orderJson.put("item_type", order.getItemType());
            orderJson.put("order_status", order.getOrderState());
            JSONArray items = new JSONArray();
            items.put(sessionJson);
            items.put(orderJson);
            JSONObject json = new JSONObject();
            json.put("item_data", items);
            return json;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static JSONObject serializeItemImpression(AnalyticsEvent.ClickedAddToBag event) {
        try {
            Intrinsics.checkNotNullParameter(event, "event");
            JSONObject json = new JSONObject();
            json.putOpt("content_id", event.getContentId());
            json.putOpt("content_position", event.getContentPosition());
            json.putOpt("designer_slug", event.getDesignerSlug());
            json.put("images_count", event.getImagesCount());
            json.put("in_stock_link_count", event.getInStockOptionsCount());
            json.putOpt("is_automated", event.isAutomated());
            json.put("is_checkout", event.isCheckout());
            json.put("is_merged", event.isMerged());
            json.putOpt("lyst_name", event.getLystName());
            json.putOpt("lyst_theme", event.getLystTheme());
            json.putOpt("lyst_type", event.getLystType());
            json.putOpt("origin_feed_type", event.getOriginFeedType());
            json.put("out_of_stock_link_count", event.getOutOfStockOptionsCount());
            json.putOpt("product_category", event.getProductCategory());
            json.put("product_id", event.getProductId());
            json.put("product_slug", event.getProductSlug());
            json.putOpt("product_subcategory", event.getProductSubcategory());
            json.putOpt("referrer_feed_type", event.getReferrerFeedType());
            return json;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static JSONObject serializeFeedSummary(List categories, String feedSlug, int originFeedType, List productTypes, int productsCount, List subcategories, int totalItems) {
        try {
            Intrinsics.checkNotNullParameter(categories, "categories");
            Intrinsics.checkNotNullParameter(feedSlug, "feedSlug");
            checkNotZero(originFeedType, "originFeedType");
            Intrinsics.checkNotNullParameter(productTypes, "productTypes");
            JSONObject json = new JSONObject();
            json.put("categories", CollectionsKt.joinToString(categories, ", ", "[", "]", -1, "...", null));
            json.put("feed_slug", feedSlug);
            json.put("origin_feed_type", feedOriginName(originFeedType));
            json.put("product_types", CollectionsKt.joinToString(productTypes, ", ", "[", "]", -1, "...", null));
            json.put("products_count", productsCount);
            if (subcategories != null && !subcategories.isEmpty()) {
                json.put("subcategories", CollectionsKt.joinToString(subcategories, ", ", "[", "]", -1, "...", null));
            }
            json.put("total_items", totalItems);
            return json;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static JSONObject serializeItemImpressionAlt(AnalyticsEvent.ClickedAddToBag event) {
        try {
            Intrinsics.checkNotNullParameter(event, "event");
            JSONObject json = new JSONObject();
            json.putOpt("content_id", event.getContentId());
            json.putOpt("content_position", event.getContentPosition());
            json.putOpt("designer_slug", event.getDesignerSlug());
            json.put("images_count", event.getImagesCount());
            json.put("in_stock_link_count", event.getInStockOptionsCount());
            json.putOpt("is_automated", event.isAutomated());
            json.put("is_checkout", event.isCheckout());
            json.put("is_merged", event.isMerged());
            json.putOpt("lyst_name", event.getLystName());
            json.putOpt("lyst_theme", event.getLystTheme());
            json.putOpt("lyst_type", event.getLystType());
            json.putOpt("origin_feed_type", event.getOriginFeedType());
            json.put("out_of_stock_link_count", event.getOutOfStockOptionsCount());
            json.putOpt("product_category", event.getProductCategory());
            json.put("product_id", event.getProductId());
            json.put("product_slug", event.getProductSlug());
            json.putOpt("product_subcategory", event.getProductSubcategory());
            json.putOpt("referrer_feed_type", event.getReferrerFeedType());
            return json;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static JSONObject serializeFeedSummaryEvent(AnalyticsEvent.ScreenViewCategoryFeed event) {
        try {
            Intrinsics.checkNotNullParameter(event, "event");
            JSONObject json = new JSONObject();
            json.put("categories", CollectionsKt.joinToString(event.getCategories(), ", ", "[", "]", -1, "...", null));
            json.put("feed_slug", event.getFeedSlug());
            json.put("origin_feed_type", feedOriginLabel(event.getOriginFeedType()));
            json.put("product_types", CollectionsKt.joinToString(event.getProductTypes(), ", ", "[", "]", -1, "...", null));
            json.put("products_count", event.getProductCount());
            Collection subcategories = event.getSubCategories();
            if (subcategories != null && !subcategories.isEmpty()) {
                json.put("subcategories", CollectionsKt.joinToString(event.getSubCategories(), ", ", "[", "]", -1, "...", null));
            }
            json.put("total_items", event.getTotalItems());
            return json;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static JSONObject serializeProductView(AnalyticsEvent.ClickedBuyOptionCta event) {
        try {
            Intrinsics.checkNotNullParameter(event, "event");
            JSONObject json = new JSONObject();
            json.putOpt("currency_code", event.getCurrencyCode());
            json.putOpt("designer_slug", event.getDesignerSlug());
            json.put("images_count", event.getImagesCount());
            json.put("in_stock_link_count", event.getInStockOptionsCount());
            json.put("in_stock_sizes_count", event.getInStockSizesCount());
            json.put("is_checkout", event.isCheckout());
            json.put("is_merged", event.isMerged());
            json.putOpt("max_price", event.getMaxPrice());
            json.putOpt("min_price", event.getMinPrice());
            json.put("on_sale", event.getOnSale());
            json.putOpt("origin_feed_type", event.getOriginFeedType());
            json.put("out_of_stock_link_count", event.getOutOfStockOptionsCount());
            json.put("out_of_stock_sizes_count", event.getOutOfStockSizesCount());
            json.putOpt("price", event.getPrice());
            json.putOpt("product_category", event.getProductCategory());
            json.put("product_id", event.getProductId());
            json.put("product_slug", event.getProductSlug());
            json.putOpt("product_subcategory", event.getProductSubcategory());
            json.putOpt("referrer_feed_type", event.getReferrerFeedType());
            json.putOpt("retailer_slug", event.getRetailerSlug());
            json.putOpt("sale_price", event.getSalePrice());
            json.putOpt("size_data_type", event.getSizeDataType());
            List<String> list = event.getUniqueRetailerNames();
            if (list != null) {
                json.put("unique_retailer_names", new JSONArray(list));
            }
            json.putOpt("unique_retailer_names_count", event.getUniqueRetailerNamesCount());
            json.putOpt("content_id", event.getContentId());
            json.putOpt("is_automated", event.isAutomated());
            json.putOpt("lyst_name", event.getLystName());
            json.putOpt("lyst_theme", event.getLystTheme());
            json.putOpt("lyst_type", event.getLystType());
            json.putOpt("data_driven_nudges_type", event.getNudgeType());
            json.putOpt("buy_option_id", event.getBuyOptionId());
            return json;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static JSONObject serializeCheckoutDetail(AnalyticsEvent.ScreenViewedDeliveryMethod event) {
        try {
            Intrinsics.checkNotNullParameter(event, "event");
            JSONObject sessionJson = new JSONObject();
            PurchaseIntentSession session = event.getPurchaseIntentSession();
            sessionJson.put("item_type", session.getItemType());
            sessionJson.put("purchase_intent_session_id", session.getId());
            sessionJson.put("purchase_type", session.getPurchaseType());
            sessionJson.putOpt("checkout_type", session.getCheckoutType());
            JSONObject orderJson = new JSONObject();
            CheckoutOrder order = event.getCheckoutOrder();
            orderJson.put("item_type", order.getItemType());
            orderJson.put("order_status", order.getOrderState());
            JSONArray items = new JSONArray();
            items.put(sessionJson);
            items.put(orderJson);
            JSONObject json = new JSONObject();
            json.put("item_data", items);
            return json;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static JSONObject serializeProductViewBasic(AnalyticsEvent.ClickedBuyOptionCta event) {
        try {
            Intrinsics.checkNotNullParameter(event, "event");
            JSONObject json = new JSONObject();
            json.putOpt("currency_code", event.getCurrencyCode());
            json.putOpt("designer_slug", event.getDesignerSlug());
            json.put("images_count", event.getImagesCount());
            json.put("in_stock_link_count", event.getInStockOptionsCount());
            json.put("in_stock_sizes_count", event.getInStockSizesCount());
            json.put("is_checkout", event.isCheckout());
            json.put("is_merged", event.isMerged());
            json.putOpt("max_price", event.getMaxPrice());
            json.putOpt("min_price", event.getMinPrice());
            json.put("on_sale", event.getOnSale());
            json.putOpt("origin_feed_type", event.getOriginFeedType());
            json.put("out_of_stock_link_count", event.getOutOfStockOptionsCount());
            json.put("out_of_stock_sizes_count", event.getOutOfStockSizesCount());
            json.putOpt("price", event.getPrice());
            json.putOpt("product_category", event.getProductCategory());
            json.put("product_id", event.getProductId());
            json.put("product_slug", event.getProductSlug());
            json.putOpt("product_subcategory", event.getProductSubcategory());
            json.putOpt("referrer_feed_type", event.getReferrerFeedType());
            json.putOpt("retailer_slug", event.getRetailerSlug());
            json.putOpt("sale_price", event.getSalePrice());
            json.putOpt("size_data_type", event.getSizeDataType());
            List<String> list = event.getUniqueRetailerNames();
            if (list != null) {
                json.put("unique_retailer_names", new JSONArray(list));
            }
            json.putOpt("unique_retailer_names_count", event.getUniqueRetailerNamesCount());
            json.putOpt("content_id", event.getContentId());
            json.putOpt("is_automated", event.isAutomated());
            json.putOpt("lyst_name", event.getLystName());
            json.putOpt("lyst_theme", event.getLystTheme());
            json.putOpt("lyst_type", event.getLystType());
            json.putOpt("data_driven_nudges_type", event.getNudgeType());
            json.putOpt("buy_option_id", event.getBuyOptionId());
            return json;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static JSONObject serializeCheckoutReceipt(AnalyticsEvent.ScreenViewedPaymentMethod event) {
        try {
            Intrinsics.checkNotNullParameter(event, "event");
            JSONObject sessionJson = new JSONObject();
            PurchaseIntentSession session = event.getPurchaseIntentSession();
            sessionJson.put("item_type", session.getItemType());
            sessionJson.put("purchase_intent_session_id", session.getId());
            sessionJson.put("purchase_type", session.getPurchaseType());
            sessionJson.put("checkout_type", session.getCheckoutType());
            JSONObject orderJson = new JSONObject();
            CheckoutOrder order = event.getCheckoutOrder();
            orderJson.put("item_type", order.getItemType());
            orderJson.put("order_status", order.getOrderState());
            JSONArray items = new JSONArray();
            items.put(sessionJson);
            items.put(orderJson);
            JSONObject json = new JSONObject();
            json.put("item_data", items);
            return json;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static JSONObject serializeProductImpression(AnalyticsEvent.ClickedDescription event) {
        try {
            Intrinsics.checkNotNullParameter(event, "event");
            JSONObject json = new JSONObject();
            json.putOpt("currency_code", event.getCurrencyCode());
            json.putOpt("designer_slug", event.getDesignerSlug());
            json.put("images_count", event.getImagesCount());
            json.put("in_stock_link_count", event.getInStockOptionsCount());
            json.put("in_stock_sizes_count", event.getInStockSizesCount());
            json.put("is_checkout", event.isCheckout());
            json.put("is_merged", event.isMerged());
            json.putOpt("max_price", event.getMaxPrice());
            json.putOpt("min_price", event.getMinPrice());
            json.put("on_sale", event.getOnSale());
            json.putOpt("origin_feed_type", event.getOriginFeedType());
            json.put("out_of_stock_link_count", event.getOutOfStockOptionsCount());
            json.put("out_of_stock_sizes_count", event.getOutOfStockSizesCount());
            json.putOpt("price", event.getPrice());
            json.putOpt("product_category", event.getProductCategory());
            json.put("product_id", event.getProductId());
            json.put("product_slug", event.getProductSlug());
            json.putOpt("product_subcategory", event.getProductSubcategory());
            json.putOpt("referrer_feed_type", event.getReferrerFeedType());
            json.putOpt("retailer_slug", event.getRetailerSlug());
            json.putOpt("sale_price", event.getSalePrice());
            json.putOpt("size_data_type", event.getSizeDataType());
            List<String> list = event.getUniqueRetailerNames();
            if (list != null) {
                json.put("unique_retailer_names", new JSONArray(list));
            }
            json.putOpt("unique_retailer_names_count", event.getUniqueRetailerNamesCount());
            json.putOpt("content_id", event.getContentId());
            json.putOpt("is_automated", event.isAutomated());
            json.putOpt("lyst_name", event.getLystName());
            json.putOpt("lyst_theme", event.getLystTheme());
            json.putOpt("lyst_type", event.getLystType());
            return json;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static JSONObject serializeCheckoutConfirm(AnalyticsEvent.ScreenViewedPurchaseAuthentication event) {
        try {
            Intrinsics.checkNotNullParameter(event, "event");
            JSONObject sessionJson = new JSONObject();
            PurchaseIntentSession session = event.getPurchaseIntentSession();
            sessionJson.put("item_type", session.getItemType());
            sessionJson.put("purchase_intent_session_id", session.getId());
            sessionJson.put("purchase_type", session.getPurchaseType());
            sessionJson.put("checkout_type", session.getCheckoutType());
            JSONObject orderJson = new JSONObject();
            CheckoutOrder order = event.getCheckoutOrder();
            orderJson.put("item_type", order.getItemType());
            orderJson.put("order_status", order.getOrderState());
            JSONArray items = new JSONArray();
            items.put(sessionJson);
            items.put(orderJson);
            JSONObject json = new JSONObject();
            json.put("item_data", items);
            return json;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static JSONObject serializeProductImpressionBasic(AnalyticsEvent.ClickedDescription event) {
        try {
            Intrinsics.checkNotNullParameter(event, "event");
            JSONObject json = new JSONObject();
            json.putOpt("currency_code", event.getCurrencyCode());
            json.putOpt("designer_slug", event.getDesignerSlug());
            json.put("images_count", event.getImagesCount());
            json.put("in_stock_link_count", event.getInStockOptionsCount());
            json.put("in_stock_sizes_count", event.getInStockSizesCount());
            json.put("is_checkout", event.isCheckout());
            json.put("is_merged", event.isMerged());
            json.putOpt("max_price", event.getMaxPrice());
            json.putOpt("min_price", event.getMinPrice());
            json.put("on_sale", event.getOnSale());
            json.putOpt("origin_feed_type", event.getOriginFeedType());
            json.put("out_of_stock_link_count", event.getOutOfStockOptionsCount());
            json.put("out_of_stock_sizes_count", event.getOutOfStockSizesCount());
            json.putOpt("price", event.getPrice());
            json.putOpt("product_category", event.getProductCategory());
            json.put("product_id", event.getProductId());
            json.put("product_slug", event.getProductSlug());
            json.putOpt("product_subcategory", event.getProductSubcategory());
            json.putOpt("referrer_feed_type", event.getReferrerFeedType());
            json.putOpt("retailer_slug", event.getRetailerSlug());
            json.putOpt("sale_price", event.getSalePrice());
            json.putOpt("size_data_type", event.getSizeDataType());
            List<String> list = event.getUniqueRetailerNames();
            if (list != null) {
                json.put("unique_retailer_names", new JSONArray(list));
            }
            json.putOpt("unique_retailer_names_count", event.getUniqueRetailerNamesCount());
            json.putOpt("content_id", event.getContentId());
            json.putOpt("is_automated", event.isAutomated());
            json.putOpt("lyst_name", event.getLystName());
            json.putOpt("lyst_theme", event.getLystTheme());
            json.putOpt("lyst_type", event.getLystType());
            return json;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static JSONObject serializeCheckoutStep(AnalyticsEvent.ScreenViewedShippingForm event) {
        try {
            Intrinsics.checkNotNullParameter(event, "event");
            JSONObject sessionJson = new JSONObject();
            PurchaseIntentSession session = event.getPurchaseIntentSession();
            sessionJson.put("item_type", session.getItemType());
            sessionJson.put("purchase_intent_session_id", session.getId());
            sessionJson.put("purchase_type", session.getPurchaseType());
            sessionJson.put("checkout_type", session.getCheckoutType());
            JSONObject orderJson = new JSONObject();
            CheckoutOrder order = event.getCheckoutOrder();
            orderJson.put("item_type", order.getItemType());
            orderJson.put("order_status", order.getOrderState());
            JSONArray items = new JSONArray();
            items.put(sessionJson);
            items.put(orderJson);
            JSONObject json = new JSONObject();
            json.put("item_data", items);
            return json;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static JSONObject serializeProductMinimal(AnalyticsEvent.ClickedNotification event) {
        try {
            Intrinsics.checkNotNullParameter(event, "event");
            JSONObject json = new JSONObject();
            json.putOpt("designer_slug", event.getDesignerSlug());
            json.put("on_sale", event.getOnSale());
            json.putOpt("origin_feed_type", event.getOriginFeedType());
            json.putOpt("price", event.getPrice());
            json.putOpt("product_category", event.getProductCategory());
            json.put("product_id", event.getProductId());
            json.put("product_slug", event.getProductSlug());
            json.putOpt("sale_price", event.getSalePrice());
            json.putOpt("type", event.getType());
            json.putOpt("position", event.getPosition());
            json.putOpt("referrer_feed_type", event.getReferrerFeedType());
            return json;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static JSONObject serializeProductMinimalNulls(AnalyticsEvent.ClickedNotification event) {
        try {
            Intrinsics.checkNotNullParameter(event, "event");
            JSONObject json = new JSONObject();
            String designerSlug = event.getDesignerSlug();
            if (designerSlug != null) {
                json.put("designer_slug", designerSlug);
            }
            json.put("on_sale", event.getOnSale());
            json.putOpt("origin_feed_type", event.getOriginFeedType());
            json.putOpt("price", event.getPrice());
            String productCategory = event.getProductCategory();
            if (productCategory != null) {
                json.put("product_category", productCategory);
            }
            json.put("product_id", event.getProductId());
            json.put("product_slug", event.getProductSlug());
            json.putOpt("sale_price", event.getSalePrice());
            return json;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static JSONObject serializeItemTap(AnalyticsEvent.StartedCheckout event) {
        try {
            Intrinsics.checkNotNullParameter(event, "event");
            JSONObject json = new JSONObject();
            json.putOpt("content_id", event.getContentId());
            json.putOpt("content_position", event.getContentPosition());
            json.putOpt("designer_slug", event.getDesignerSlug());
            json.put("images_count", event.getImagesCount());
            json.put("in_stock_link_count", event.getInStockOptionsCount());
            json.putOpt("is_automated", event.isAutomated());
            json.put("is_checkout", event.isCheckout());
            json.put("is_merged", event.isMerged());
            json.putOpt("lyst_name", event.getLystName());
            json.putOpt("lyst_theme", event.getLystTheme());
            json.putOpt("lyst_type", event.getLystType());
            json.putOpt("origin_feed_type", event.getOriginFeedType());
            json.put("out_of_stock_link_count", event.getOutOfStockOptionsCount());
            json.putOpt("product_category", event.getProductCategory());
            json.put("product_id", event.getProductId());
            json.put("product_slug", event.getProductSlug());
            json.putOpt("product_subcategory", event.getProductSubcategory());
            json.putOpt("referrer_feed_type", event.getReferrerFeedType());
            return json;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static JSONObject serializeItemTapBasic(AnalyticsEvent.StartedCheckout event) {
        try {
            Intrinsics.checkNotNullParameter(event, "event");
            JSONObject json = new JSONObject();
            json.putOpt("content_id", event.getContentId());
            json.putOpt("content_position", event.getContentPosition());
            json.putOpt("designer_slug", event.getDesignerSlug());
            json.put("images_count", event.getImagesCount());
            json.put("in_stock_link_count", event.getInStockOptionsCount());
            json.putOpt("is_automated", event.isAutomated());
            json.put("is_checkout", event.isCheckout());
            json.put("is_merged", event.isMerged());
            json.putOpt("lyst_name", event.getLystName());
            json.putOpt("lyst_theme", event.getLystTheme());
            json.putOpt("lyst_type", event.getLystType());
            json.putOpt("origin_feed_type", event.getOriginFeedType());
            json.put("out_of_stock_link_count", event.getOutOfStockOptionsCount());
            json.putOpt("product_category", event.getProductCategory());
            json.put("product_id", event.getProductId());
            json.put("product_slug", event.getProductSlug());
            json.putOpt("product_subcategory", event.getProductSubcategory());
            json.putOpt("referrer_feed_type", event.getReferrerFeedType());
            return json;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static JSONObject serializeProductSale(AnalyticsEvent.ClickedProduct event) {
        try {
            Intrinsics.checkNotNullParameter(event, "event");
            JSONObject json = new JSONObject();
            json.put("product_id", event.getProductId());
            json.put("product_slug", event.getProductSlug());
            json.put("on_sale", event.isOnSale());
            json.putOpt("price", event.getPrice());
            json.putOpt("sale_price", event.getSalePrice());
            json.putOpt("currency_code", event.getCurrencyCode());
            json.putOpt("origin_feed_type", event.getOriginFeedType());
            json.putOpt("referrer_feed_type", event.getReferrerFeedType());
            json.putOpt("data_driven_nudges_type", event.getNudgeType());
            return json;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static JSONObject serializeLystItemFlat(AnalyticsEvent.ClickedPurchasePdp event) {
        try {
            Intrinsics.checkNotNullParameter(event, "event");
            JSONObject json = new JSONObject();
            PurchaseIntentSession session = event.getPurchaseIntentSession();
            json.put("item_data_1_item_type", session.getItemType());
            json.put("item_data_1_purchase_intent_session_id", session.getId());
            json.put("item_data_1_purchase_type", session.getPurchaseType());
            json.put("item_data_1_checkout_type", session.getCheckoutType());
            BuyOption buyOption = event.getBuyOption();
            json.put("item_data_2_item_type", buyOption.getItemType());
            json.put("item_data_2_id", buyOption.getId());
            int index = 0;
            for (Object item : buyOption.getSizes()) {
                int number = index + 1;
                if (index >= 0) {
                    BuyOption.Size size = (BuyOption.Size) item;
                    json.putOpt("item_data_2_sizes_" + number + "_size", size.getText());
                    json.put("item_data_2_sizes_" + number + "_on_sale", size.getOnSale());
                    json.putOpt("item_data_2_sizes_" + number + "_price", size.getOriginalPrice());
                    json.putOpt("item_data_2_sizes_" + number + "_current_price", size.getFinalPrice());
                    json.putOpt("item_data_2_sizes_" + number + "_currency", size.getCurrency());
                    index = number;
                } else {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
            }
            BuyOption.Retailer retailer = buyOption.getRetailer();
            json.put("item_data_2_retailer_id", retailer.getId());
            json.put("item_data_2_retailer_slug", retailer.getSlug());
            BuyOption.Product product = buyOption.getProduct();
            json.put("item_data_2_product_id", product.getId());
            json.put("item_data_2_product_slug", product.getSlug());
            json.putOpt("item_data_2_product_category", product.getCategory());
            return json;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static JSONObject serializeLystItemNested(AnalyticsEvent.ClickedPurchasePdp event) {
        try {
            Intrinsics.checkNotNullParameter(event, "event");
            JSONObject sessionJson = new JSONObject();
            PurchaseIntentSession session = event.getPurchaseIntentSession();
            sessionJson.put("item_type", session.getItemType());
            sessionJson.put("purchase_intent_session_id", session.getId());
            sessionJson.put("purchase_type", session.getPurchaseType());
            sessionJson.put("checkout_type", session.getCheckoutType());
            JSONObject buyOptionJson = new JSONObject();
            BuyOption buyOption = event.getBuyOption();
            buyOptionJson.put("item_type", buyOption.getItemType());
            buyOptionJson.put("id", buyOption.getId());
            JSONArray sizes = new JSONArray();
            for (BuyOption.Size size : buyOption.getSizes()) {
                JSONObject sizeJson = new JSONObject();
                sizeJson.putOpt("size", size.getText());
                sizeJson.put("on_sale", size.getOnSale());
                sizeJson.putOpt("price", size.getOriginalPrice());
                sizeJson.putOpt("current_price", size.getFinalPrice());
                sizeJson.putOpt("currency", size.getCurrency());
                sizes.put(sizeJson);
            }
            buyOptionJson.put("sizes", sizes);
            JSONObject retailerJson = new JSONObject();
            BuyOption.Retailer retailer = event.getBuyOption().getRetailer();
            retailerJson.put("id", retailer.getId());
            retailerJson.putOpt("slug", retailer.getSlug());
            buyOptionJson.put("retailer", retailerJson);
            JSONObject productJson = new JSONObject();
            BuyOption.Product product = event.getBuyOption().getProduct();
            productJson.put("id", product.getId());
            productJson.put("slug", product.getSlug());
            productJson.putOpt("category", product.getCategory());
            buyOptionJson.put("product", productJson);
            JSONArray items = new JSONArray();
            items.put(sessionJson);
            items.put(buyOptionJson);
            JSONObject json = new JSONObject();
            json.put("item_data", items);
            return json;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static JSONObject serializeContentPosition(AnalyticsEvent.ClickedRelatedProduct event) {
        try {
            Intrinsics.checkNotNullParameter(event, "event");
            JSONObject json = new JSONObject();
            json.put("content_position", event.getContentPosition());
            json.put("product_id", event.getProductId());
            json.put("product_slug", event.getProductSlug());
            json.put("on_sale", event.getOnSale());
            json.putOpt("price", event.getPrice());
            json.putOpt("sale_price", event.getSalePrice());
            json.putOpt("currency_code", event.getCurrencyCode());
            json.putOpt("origin_feed_type", event.getOriginFeedType());
            json.putOpt("referrer_feed_type", event.getReferrerFeedType());
            json.putOpt("is_automated", event.isAutomated());
            json.putOpt("data_driven_nudges_type", event.getNudgeType());
            return json;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static JSONObject serializeProductDetail(AnalyticsEvent.ViewedInStockProduct event) {
        try {
            Intrinsics.checkNotNullParameter(event, "event");
            JSONObject json = new JSONObject();
            String currencyCode = event.getCurrencyCode();
            if (currencyCode != null) {
                json.put("currency_code", currencyCode);
            }
            String designerSlug = event.getDesignerSlug();
            if (designerSlug != null) {
                json.put("designer_slug", designerSlug);
            }
            json.put("images_count", event.getImagesCount());
            json.put("in_stock_link_count", event.getInStockOptionsCount());
            json.put("in_stock_sizes_count", event.getInStockSizesCount());
            json.put("is_checkout", event.isCheckout());
            json.put("is_merged", event.isMerged());
            String maxPrice = event.getMaxPrice();
            if (maxPrice != null) {
                json.put("max_price", maxPrice);
            }
            String minPrice = event.getMinPrice();
            if (minPrice != null) {
                json.put("min_price", minPrice);
            }
            json.put("on_sale", event.getOnSale());
            String originFeedType = event.getOriginFeedType();
            if (originFeedType != null) {
                json.put("origin_feed_type", originFeedType);
            }
            json.put("out_of_stock_link_count", event.getOutOfStockOptionsCount());
            json.put("out_of_stock_sizes_count", event.getOutOfStockSizesCount());
            String price = event.getPrice();
            if (price != null) {
                json.put("price", price);
            }
            String productCategory = event.getProductCategory();
            if (productCategory != null) {
                json.put("product_category", productCategory);
            }
            json.put("product_id", event.getProductId());
            json.put("product_slug", event.getProductSlug());
            String productSubcategory = event.getProductSubcategory();
            if (productSubcategory != null) {
                json.put("product_subcategory", productSubcategory);
            }
            String referrerFeedType = event.getReferrerFeedType();
            if (referrerFeedType != null) {
                json.put("referrer_feed_type", referrerFeedType);
            }
            String retailerSlug = event.getRetailerSlug();
            if (retailerSlug != null) {
                json.put("retailer_slug", retailerSlug);
            }
            String salePrice = event.getSalePrice();
            if (salePrice != null) {
                json.put("sale_price", salePrice);
            }
            json.put("size_data_type", event.getSizeDataType());
            json.put("unique_retailer_names", new JSONArray(event.getUniqueRetailerNames()));
            json.put("unique_retailer_names_count", event.getUniqueRetailerNamesCount());
            String contentId = event.getContentId();
            if (contentId != null) {
                json.put("content_id", contentId);
            }
            Boolean isAutomated = event.isAutomated();
            if (isAutomated != null) {
                json.put("is_automated", isAutomated.booleanValue());
            }
            String lystName = event.getLystName();
            if (lystName != null) {
                json.put("lyst_name", lystName);
            }
            String lystTheme = event.getLystTheme();
            if (lystTheme != null) {
                json.put("lyst_theme", lystTheme);
            }
            String lystType = event.getLystType();
            if (lystType != null) {
                json.put("lyst_type", lystType);
            }
            return json;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static JSONObject serializeFeedDetail(AnalyticsEvent.ClickedSaveProduct event) {
        try {
            Intrinsics.checkNotNullParameter(event, "event");
            JSONObject json = new JSONObject();
            json.putOpt("feed_slug", event.getFeedSlug());
            json.putOpt("currency_code", event.getCurrencyCode());
            json.putOpt("designer_slug", event.getDesignerSlug());
            json.putOpt("images_count", event.getImagesCount());
            json.putOpt("in_stock_link_count", event.getInStockOptionsCount());
            json.putOpt("in_stock_sizes_count", event.getInStockSizesCount());
            json.putOpt("is_checkout", event.isCheckout());
            json.putOpt("is_merged", event.isMerged());
            json.putOpt("max_price", event.getMaxPrice());
            json.putOpt("min_price", event.getMinPrice());
            json.put("on_sale", event.getOnSale());
            json.putOpt("origin_feed_type", event.getOriginFeedType());
            json.putOpt("out_of_stock_link_count", event.getOutOfStockOptionsCount());
            json.putOpt("out_of_stock_sizes_count", event.getOutOfStockSizesCount());
            json.putOpt("price", event.getPrice());
            json.putOpt("product_category", event.getProductCategory());
            json.put("product_id", event.getProductId());
            json.put("product_slug", event.getProductSlug());
            json.putOpt("product_subcategory", event.getProductSubcategory());
            json.putOpt("referrer_feed_type", event.getReferrerFeedType());
            json.putOpt("retailer_slug", event.getRetailerSlug());
            json.putOpt("sale_price", event.getSalePrice());
            json.putOpt("size_data_type", event.getSizeDataType());
            List<String> list = event.getUniqueRetailerNames();
            if (list != null) {
                json.put("unique_retailer_names", new JSONArray(list));
            }
            json.putOpt("unique_retailer_names_count", event.getUniqueRetailerNamesCount());
            json.putOpt("content_id", event.getContentId());
            json.putOpt("is_automated", event.isAutomated());
            json.putOpt("lyst_name", event.getLystName());
            json.putOpt("lyst_theme", event.getLystTheme());
            json.putOpt("lyst_type", event.getLystType());
            json.put("location", event.getLocation());
            json.putOpt("data_driven_nudges_type", event.getNudgeType());
            return json;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static JSONObject serializeProductDetailBasic(AnalyticsEvent.ViewedInStockProduct event) {
        try {
            Intrinsics.checkNotNullParameter(event, "event");
            JSONObject json = new JSONObject();
            String currencyCode = event.getCurrencyCode();
            if (currencyCode != null) {
                json.put("currency_code", currencyCode);
            }
            String designerSlug = event.getDesignerSlug();
            if (designerSlug != null) {
                json.put("designer_slug", designerSlug);
            }
            json.put("images_count", event.getImagesCount());
            json.put("in_stock_link_count", event.getInStockOptionsCount());
            json.put("in_stock_sizes_count", event.getInStockSizesCount());
            json.put("is_checkout", event.isCheckout());
            json.put("is_merged", event.isMerged());
            String maxPrice = event.getMaxPrice();
            if (maxPrice != null) {
                json.put("max_price", maxPrice);
            }
            String minPrice = event.getMinPrice();
            if (minPrice != null) {
                json.put("min_price", minPrice);
            }
            json.put("on_sale", event.getOnSale());
            String originFeedType = event.getOriginFeedType();
            if (originFeedType != null) {
                json.put("origin_feed_type", originFeedType);
            }
            json.put("out_of_stock_link_count", event.getOutOfStockOptionsCount());
            json.put("out_of_stock_sizes_count", event.getOutOfStockSizesCount());
            String price = event.getPrice();
            if (price != null) {
                json.put("price", price);
            }
            String productCategory = event.getProductCategory();
            if (productCategory != null) {
                json.put("product_category", productCategory);
            }
            json.put("product_id", event.getProductId());
            json.put("product_slug", event.getProductSlug());
            String productSubcategory = event.getProductSubcategory();
            if (productSubcategory != null) {
                json.put("product_subcategory", productSubcategory);
            }
            String referrerFeedType = event.getReferrerFeedType();
            if (referrerFeedType != null) {
                json.put("referrer_feed_type", referrerFeedType);
            }
            String retailerSlug = event.getRetailerSlug();
            if (retailerSlug != null) {
                json.put("retailer_slug", retailerSlug);
            }
            String salePrice = event.getSalePrice();
            if (salePrice != null) {
                json.put("sale_price", salePrice);
            }
            json.put("size_data_type", event.getSizeDataType());
            json.put("unique_retailer_names", new JSONArray(event.getUniqueRetailerNames()));
            json.put("unique_retailer_names_count", event.getUniqueRetailerNamesCount());
            String contentId = event.getContentId();
            if (contentId != null) {
                json.put("content_id", contentId);
            }
            Boolean isAutomated = event.isAutomated();
            if (isAutomated != null) {
                json.put("is_automated", isAutomated.booleanValue());
            }
            String lystName = event.getLystName();
            if (lystName != null) {
                json.put("lyst_name", lystName);
            }
            String lystTheme = event.getLystTheme();
            if (lystTheme != null) {
                json.put("lyst_theme", lystTheme);
            }
            String lystType = event.getLystType();
            if (lystType != null) {
                json.put("lyst_type", lystType);
            }
            return json;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static JSONObject serializeFeedDetailBasic(AnalyticsEvent.ClickedSaveProduct event) {
        try {
            Intrinsics.checkNotNullParameter(event, "event");
            JSONObject json = new JSONObject();
            json.putOpt("feed_slug", event.getFeedSlug());
            json.putOpt("currency_code", event.getCurrencyCode());
            json.putOpt("designer_slug", event.getDesignerSlug());
            json.putOpt("images_count", event.getImagesCount());
            json.putOpt("in_stock_link_count", event.getInStockOptionsCount());
            json.putOpt("in_stock_sizes_count", event.getInStockSizesCount());
            json.putOpt("is_checkout", event.isCheckout());
            json.putOpt("is_merged", event.isMerged());
            json.putOpt("max_price", event.getMaxPrice());
            json.putOpt("min_price", event.getMinPrice());
            json.put("on_sale", event.getOnSale());
            json.putOpt("origin_feed_type", event.getOriginFeedType());
            json.putOpt("out_of_stock_link_count", event.getOutOfStockOptionsCount());
            json.putOpt("out_of_stock_sizes_count", event.getOutOfStockSizesCount());
            json.putOpt("price", event.getPrice());
            json.putOpt("product_category", event.getProductCategory());
            json.put("product_id", event.getProductId());
            json.put("product_slug", event.getProductSlug());
            json.putOpt("product_subcategory", event.getProductSubcategory());
            json.putOpt("referrer_feed_type", event.getReferrerFeedType());
            json.putOpt("retailer_slug", event.getRetailerSlug());
            json.putOpt("sale_price", event.getSalePrice());
            json.putOpt("size_data_type", event.getSizeDataType());
            List<String> list = event.getUniqueRetailerNames();
            if (list != null) {
                json.put("unique_retailer_names", new JSONArray(list));
            }
            json.putOpt("unique_retailer_names_count", event.getUniqueRetailerNamesCount());
            json.putOpt("content_id", event.getContentId());
            json.putOpt("is_automated", event.isAutomated());
            json.putOpt("lyst_name", event.getLystName());
            json.putOpt("lyst_theme", event.getLystTheme());
            json.putOpt("lyst_type", event.getLystType());
            json.put("location", event.getLocation());
            json.putOpt("data_driven_nudges_type", event.getNudgeType());
            return json;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static JSONObject serializeProductDetailExtended(AnalyticsEvent.ViewedOutOfStockProduct event) {
        try {
            Intrinsics.checkNotNullParameter(event, "event");
            JSONObject json = new JSONObject();
            String currencyCode = event.getCurrencyCode();
            if (currencyCode != null) {
                json.putOpt("currency_code", currencyCode);
            }
            String designerSlug = event.getDesignerSlug();
            if (designerSlug != null) {
                json.put("designer_slug", designerSlug);
            }
            json.put("images_count", event.getImagesCount());
            json.put("in_stock_link_count", event.getInStockOptionsCount());
            json.put("in_stock_sizes_count", event.getInStockSizesCount());
            json.put("is_checkout", event.isCheckout());
            json.put("is_merged", event.isMerged());
            String maxPrice = event.getMaxPrice();
            if (maxPrice != null) {
                json.put("max_price", maxPrice);
            }
            String minPrice = event.getMinPrice();
            if (minPrice != null) {
                json.put("min_price", minPrice);
            }
            json.put("on_sale", event.getOnSale());
            String originFeedType = event.getOriginFeedType();
            if (originFeedType != null) {
                json.put("origin_feed_type", originFeedType);
            }
            json.put("out_of_stock_link_count", event.getOutOfStockOptionsCount());
            json.put("out_of_stock_sizes_count", event.getOutOfStockSizesCount());
            String price = event.getPrice();
            if (price != null) {
                json.put("price", price);
            }
            String productCategory = event.getProductCategory();
            if (productCategory != null) {
                json.put("product_category", productCategory);
            }
            json.put("product_id", event.getProductId());
            json.put("product_slug", event.getProductSlug());
            String productSubcategory = event.getProductSubcategory();
            if (productSubcategory != null) {
                json.put("product_subcategory", productSubcategory);
            }
            String referrerFeedType = event.getReferrerFeedType();
            if (referrerFeedType != null) {
                json.put("referrer_feed_type", referrerFeedType);
            }
            String retailerSlug = event.getRetailerSlug();
            if (retailerSlug != null) {
                json.put("retailer_slug", retailerSlug);
            }
            String salePrice = event.getSalePrice();
            if (salePrice != null) {
                json.put("sale_price", salePrice);
            }
            json.put("size_data_type", event.getSizeDataType());
            json.put("unique_retailer_names", new JSONArray(event.getUniqueRetailerNames()));
            json.put("unique_retailer_names_count", event.getUniqueRetailerNamesCount());
            String contentId = event.getContentId();
            if (contentId != null) {
                json.put("content_id", contentId);
            }
            Boolean isAutomated = event.isAutomated();
            if (isAutomated != null) {
                json.put("is_automated", isAutomated.booleanValue());
            }
            String lystName = event.getLystName();
            if (lystName != null) {
                json.put("lyst_name", lystName);
            }
            String lystTheme = event.getLystTheme();
            if (lystTheme != null) {
                json.put("lyst_theme", lystTheme);
            }
            String lystType = event.getLystType();
            if (lystType != null) {
                json.put("lyst_type", lystType);
            }
            return json;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static JSONObject serializeLocationEvent(AnalyticsEvent.ClickedRelatedSaveProduct event) {
        try {
            Intrinsics.checkNotNullParameter(event, "event");
            JSONObject json = new JSONObject();
            json.putOpt("content_id", event.getContentId());
            json.putOpt("content_position", event.getContentPosition());
            json.putOpt("designer_slug", event.getDesignerSlug());
            json.putOpt("is_automated", event.isAutomated());
            json.putOpt("is_checkout", event.isCheckout());
            json.put("location", event.getLocation());
            json.putOpt("lyst_name", event.getLystName());
            json.putOpt("lyst_theme", event.getLystTheme());
            json.putOpt("lyst_type", event.getLystType());
            json.putOpt("origin_feed_type", event.getOriginFeedType());
            json.putOpt("product_category", event.getProductCategory());
            json.put("product_id", event.getProductId());
            json.put("product_slug", event.getProductSlug());
            json.putOpt("referrer_feed_type", event.getReferrerFeedType());
            return json;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static JSONObject serializeProductDetailFull(AnalyticsEvent.ViewedOutOfStockProduct event) {
        try {
            Intrinsics.checkNotNullParameter(event, "event");
            JSONObject json = new JSONObject();
            String currencyCode = event.getCurrencyCode();
            if (currencyCode != null) {
                json.putOpt("currency_code", currencyCode);
            }
            String designerSlug = event.getDesignerSlug();
            if (designerSlug != null) {
                json.put("designer_slug", designerSlug);
            }
            json.put("images_count", event.getImagesCount());
            json.put("in_stock_link_count", event.getInStockOptionsCount());
            json.put("in_stock_sizes_count", event.getInStockSizesCount());
            json.put("is_checkout", event.isCheckout());
            json.put("is_merged", event.isMerged());
            String maxPrice = event.getMaxPrice();
            if (maxPrice != null) {
                json.put("max_price", maxPrice);
            }
            String minPrice = event.getMinPrice();
            if (minPrice != null) {
                json.put("min_price", minPrice);
            }
            json.put("on_sale", event.getOnSale());
            String originFeedType = event.getOriginFeedType();
            if (originFeedType != null) {
                json.put("origin_feed_type", originFeedType);
            }
            json.put("out_of_stock_link_count", event.getOutOfStockOptionsCount());
            json.put("out_of_stock_sizes_count", event.getOutOfStockSizesCount());
            String price = event.getPrice();
            if (price != null) {
                json.put("price", price);
            }
            String productCategory = event.getProductCategory();
            if (productCategory != null) {
                json.put("product_category", productCategory);
            }
            json.put("product_id", event.getProductId());
            json.put("product_slug", event.getProductSlug());
            String productSubcategory = event.getProductSubcategory();
            if (productSubcategory != null) {
                json.put("product_subcategory", productSubcategory);
            }
            String referrerFeedType = event.getReferrerFeedType();
            if (referrerFeedType != null) {
                json.put("referrer_feed_type", referrerFeedType);
            }
            String retailerSlug = event.getRetailerSlug();
            if (retailerSlug != null) {
                json.put("retailer_slug", retailerSlug);
            }
            String salePrice = event.getSalePrice();
            if (salePrice != null) {
                json.put("sale_price", salePrice);
            }
            json.put("size_data_type", event.getSizeDataType());
            json.put("unique_retailer_names", new JSONArray(event.getUniqueRetailerNames()));
            json.put("unique_retailer_names_count", event.getUniqueRetailerNamesCount());
            String contentId = event.getContentId();
            if (contentId != null) {
                json.put("content_id", contentId);
            }
            Boolean isAutomated = event.isAutomated();
            if (isAutomated != null) {
                json.put("is_automated", isAutomated.booleanValue());
            }
            String lystName = event.getLystName();
            if (lystName != null) {
                json.put("lyst_name", lystName);
            }
            String lystTheme = event.getLystTheme();
            if (lystTheme != null) {
                json.put("lyst_theme", lystTheme);
            }
            String lystType = event.getLystType();
            if (lystType != null) {
                json.put("lyst_type", lystType);
            }
            return json;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static JSONObject serializeLocationEventBasic(AnalyticsEvent.ClickedRelatedSaveProduct event) {
        try {
            Intrinsics.checkNotNullParameter(event, "event");
            JSONObject json = new JSONObject();
            json.putOpt("content_id", event.getContentId());
            json.putOpt("content_position", event.getContentPosition());
            json.putOpt("designer_slug", event.getDesignerSlug());
            json.putOpt("is_automated", event.isAutomated());
            json.putOpt("is_checkout", event.isCheckout());
            json.put("location", event.getLocation());
            json.putOpt("lyst_name", event.getLystName());
            json.putOpt("lyst_theme", event.getLystTheme());
            json.putOpt("lyst_type", event.getLystType());
            json.putOpt("origin_feed_type", event.getOriginFeedType());
            json.putOpt("product_category", event.getProductCategory());
            json.put("product_id", event.getProductId());
            json.put("product_slug", event.getProductSlug());
            json.putOpt("referrer_feed_type", event.getReferrerFeedType());
            return json;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static JSONObject serializeLocationEventAlt(AnalyticsEvent.ClickedRelatedUnSaveProduct event) {
        try {
            Intrinsics.checkNotNullParameter(event, "event");
            JSONObject json = new JSONObject();
            json.putOpt("content_id", event.getContentId());
            json.putOpt("content_position", event.getContentPosition());
            json.putOpt("designer_slug", event.getDesignerSlug());
            json.putOpt("is_automated", event.isAutomated());
            json.putOpt("is_checkout", event.isCheckout());
            json.put("location", event.getLocation());
            json.putOpt("lyst_name", event.getLystName());
            json.putOpt("lyst_theme", event.getLystTheme());
            json.putOpt("lyst_type", event.getLystType());
            json.putOpt("origin_feed_type", event.getOriginFeedType());
            json.putOpt("product_category", event.getProductCategory());
            json.put("product_id", event.getProductId());
            json.put("product_slug", event.getProductSlug());
            json.putOpt("referrer_feed_type", event.getReferrerFeedType());
            return json;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static JSONObject serializeLocationEventAltBasic(AnalyticsEvent.ClickedRelatedUnSaveProduct event) {
        try {
            Intrinsics.checkNotNullParameter(event, "event");
            JSONObject json = new JSONObject();
            json.putOpt("content_id", event.getContentId());
            json.putOpt("content_position", event.getContentPosition());
            json.putOpt("designer_slug", event.getDesignerSlug());
            json.putOpt("is_automated", event.isAutomated());
            json.putOpt("is_checkout", event.isCheckout());
            json.put("location", event.getLocation());
            json.putOpt("lyst_name", event.getLystName());
            json.putOpt("lyst_theme", event.getLystTheme());
            json.putOpt("lyst_type", event.getLystType());
            json.putOpt("origin_feed_type", event.getOriginFeedType());
            json.putOpt("product_category", event.getProductCategory());
            json.put("product_id", event.getProductId());
            json.put("product_slug", event.getProductSlug());
            json.putOpt("referrer_feed_type", event.getReferrerFeedType());
            return json;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static JSONObject serializeFeedDetailAlt(AnalyticsEvent.ClickedUnsaveProduct event) {
        try {
            Intrinsics.checkNotNullParameter(event, "event");
            JSONObject json = new JSONObject();
            json.putOpt("feed_slug", event.getFeedSlug());
            json.putOpt("currency_code", event.getCurrencyCode());
            json.putOpt("designer_slug", event.getDesignerSlug());
            json.putOpt("images_count", event.getImagesCount());
            json.putOpt("in_stock_link_count", event.getInStockOptionsCount());
            json.putOpt("in_stock_sizes_count", event.getInStockSizesCount());
            json.putOpt("is_checkout", event.isCheckout());
            json.putOpt("is_merged", event.isMerged());
            json.putOpt("max_price", event.getMaxPrice());
            json.putOpt("min_price", event.getMinPrice());
            json.put("on_sale", event.getOnSale());
            json.putOpt("origin_feed_type", event.getOriginFeedType());
            json.putOpt("out_of_stock_link_count", event.getOutOfStockOptionsCount());
            json.putOpt("out_of_stock_sizes_count", event.getOutOfStockSizesCount());
            json.putOpt("price", event.getPrice());
            json.putOpt("product_category", event.getProductCategory());
            json.put("product_id", event.getProductId());
            json.put("product_slug", event.getProductSlug());
            json.putOpt("product_subcategory", event.getProductSubcategory());
            json.putOpt("referrer_feed_type", event.getReferrerFeedType());
            json.putOpt("retailer_slug", event.getRetailerSlug());
            json.putOpt("sale_price", event.getSalePrice());
            json.putOpt("size_data_type", event.getSizeDataType());
            List<String> list = event.getUniqueRetailerNames();
            if (list != null) {
                json.put("unique_retailer_names", new JSONArray(list));
            }
            json.putOpt("unique_retailer_names_count", event.getUniqueRetailerNamesCount());
            json.putOpt("content_id", event.getContentId());
            json.putOpt("is_automated", event.isAutomated());
            json.putOpt("lyst_name", event.getLystName());
            json.putOpt("lyst_theme", event.getLystTheme());
            json.putOpt("lyst_type", event.getLystType());
            json.put("location", event.getLocation());
            json.putOpt("data_driven_nudges_type", event.getNudgeType());
            return json;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static JSONObject serializeFeedDetailAltBasic(AnalyticsEvent.ClickedUnsaveProduct event) {
        try {
            Intrinsics.checkNotNullParameter(event, "event");
            JSONObject json = new JSONObject();
            json.putOpt("feed_slug", event.getFeedSlug());
            json.putOpt("currency_code", event.getCurrencyCode());
            json.putOpt("designer_slug", event.getDesignerSlug());
            json.putOpt("images_count", event.getImagesCount());
            json.putOpt("in_stock_link_count", event.getInStockOptionsCount());
            json.putOpt("in_stock_sizes_count", event.getInStockSizesCount());
            json.putOpt("is_checkout", event.isCheckout());
            json.putOpt("is_merged", event.isMerged());
            json.putOpt("max_price", event.getMaxPrice());
            json.putOpt("min_price", event.getMinPrice());
            json.put("on_sale", event.getOnSale());
            json.putOpt("origin_feed_type", event.getOriginFeedType());
            json.putOpt("out_of_stock_link_count", event.getOutOfStockOptionsCount());
            json.putOpt("out_of_stock_sizes_count", event.getOutOfStockSizesCount());
            json.putOpt("price", event.getPrice());
            json.putOpt("product_category", event.getProductCategory());
            json.put("product_id", event.getProductId());
            json.put("product_slug", event.getProductSlug());
            json.putOpt("product_subcategory", event.getProductSubcategory());
            json.putOpt("referrer_feed_type", event.getReferrerFeedType());
            json.putOpt("retailer_slug", event.getRetailerSlug());
            json.putOpt("sale_price", event.getSalePrice());
            json.putOpt("size_data_type", event.getSizeDataType());
            List<String> list = event.getUniqueRetailerNames();
            if (list != null) {
                json.put("unique_retailer_names", new JSONArray(list));
            }
            json.putOpt("unique_retailer_names_count", event.getUniqueRetailerNamesCount());
            json.putOpt("content_id", event.getContentId());
            json.putOpt("is_automated", event.isAutomated());
            json.putOpt("lyst_name", event.getLystName());
            json.putOpt("lyst_theme", event.getLystTheme());
            json.putOpt("lyst_type", event.getLystType());
            json.put("location", event.getLocation());
            json.putOpt("data_driven_nudges_type", event.getNudgeType());
            return json;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void throwNullCurrency() {
        Intrinsics.checkNotNullParameter(null, "currencyCode");
        throw null;
    }

    public int encodeChar(char c, StringBuilder sb) {
        if (c == ' ') {
            sb.append((char) 3);
            return 1;
        } else if (c >= '0' && c <= '9') {
            sb.append((char) ((c - '0') + 4));
            return 1;
        } else if (c >= 'A' && c <= 'Z') {
            sb.append((char) ((c - 'A') + 14));
            return 1;
        } else if (c < ' ') {
            sb.append((char) 0);
            sb.append(c);
            return 2;
        } else if (c >= '!' && c <= '/') {
            sb.append((char) 1);
            sb.append((char) (c - '!'));
            return 2;
        } else if (c >= ':' && c <= '@') {
            sb.append((char) 1);
            sb.append((char) ((c - ':') + 15));
            return 2;
        } else if (c >= '[' && c <= '_') {
            sb.append((char) 1);
            sb.append((char) ((c - '[') + 22));
            return 2;
        } else if (c >= '`' && c <= 127) {
            sb.append((char) 2);
            sb.append((char) (c - '`'));
            return 2;
        } else {
            sb.append("\u0001\u001e");
            return encodeChar((char) (c - 128), sb) + 2;
        }
    }

    public int paddingMode() {
        return 1;
    }

    public static void gfMultiplyReduce(long[] x, long[] y, long[] z) {
        long[] wide = new long[8];
        gfMultiplyWide(x, y, wide);
        gfReduce(wide, z);
    }

    // Reduces a 6-limb product back to a 3-limb field element.
    public static void gfReduce(long[] xx, long[] z) {
        long x0 = xx[0];
        long x1 = xx[1];
        long x2 = xx[2];
        long x3 = xx[3];
        long x4 = xx[4];
        long x5 = xx[5];
        long t3 = x3 ^ (x5 >>> 35 ^ x5 >>> 32 ^ x5 >>> 29 ^ x5 >>> 28);
        long t2 = x2 ^ (x5 << 29 ^ x5 << 32 ^ x5 << 35 ^ x5 << 36) ^ (x4 >>> 28 ^ (x4 >>> 35 ^ x4 >>> 32 ^ x4 >>> 29));
        long carry = t2 >>> 35;
        z[0] = x0 ^ (t3 << 29 ^ t3 << 32 ^ t3 << 35 ^ t3 << 36) ^ carry ^ carry << 3 ^ carry << 6 ^ carry << 7;
        z[1] = x1 ^ (x4 << 29 ^ x4 << 32 ^ x4 << 35 ^ x4 << 36) ^ (t3 >>> 28 ^ (t3 >>> 35 ^ t3 >>> 32 ^ t3 >>> 29));
        z[2] = 0x7ffffffffL & t2;
    }

    public static void gfAdd(long[] x, long[] y, long[] zz) {
        zz[0] = x[0] ^ y[0];
        zz[1] = x[1] ^ y[1];
        zz[2] = x[2] ^ y[2];
        zz[3] = x[3] ^ y[3];
        zz[4] = x[4] ^ y[4];
        zz[5] = x[5] ^ y[5];
    }

    // Multiplies x by y limb-wise using a table of small multiples of y kept in u.
    public static void multiplyStep(long[] u, long x, long y, long[] z, int zOff) {
        u[1] = y;
        long y2 = y << 1;
        u[2] = y2;
        long y3 = u[3] = y2 ^ y;
        u[5] = (u[4] = y2 << 1) ^ y;
        u[7] = (u[6] = y3 << 1) ^ y;
        long lo = u[(int) x & 3];
        long hi = 0L;
        int shift = 47;
        do {
            int bits = (int) (x >>> shift);
            long g = u[bits & 7] ^ u[bits >>> 3 & 7] << 3 ^ u[bits >>> 6 & 7] << 6;
            lo ^= g << shift;
            hi ^= g >>> -shift;
            shift -= 9;
        } while (shift > 0);
        z[zOff] = 0x7fffffffffffffL & lo;
        z[zOff + 1] = lo >>> 55 ^ hi << 9;
    }

    public boolean isLoggable(int priority) {
        return 4 <= priority || Log.isLoggable("FirebaseCrashlytics", priority);
    }

    public void logDebug(String message) {
        if (isLoggable(3)) {
            Log.d("FirebaseCrashlytics", message, null);
        }
    }

    public void logVerbose(String message) {
        if (isLoggable(2)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
    }

    public void logWarning(String message, Exception exception) {
        if (isLoggable(5)) {
            Log.w("FirebaseCrashlytics", message, exception);
        }
    }
}
