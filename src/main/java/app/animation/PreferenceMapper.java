/*
 * One class whose single source field holds whatever its constructor received; each instance
 * method casts source to the type it needs. A StringResolver serves buildPreferenceItems, an
 * AnalyticsTracker serves the payment-error reports, an Owner serves nudge resolution in
 * mapSubItems, and a keyframe list lets it act as an animatable point value. An instance method
 * called on an instance built with another constructor fails with ClassCastException. mapChannel
 * and mapChannelSettings are static, never touch source, and convert response models into result
 * models.
 */
package app.animation;

import com.dalterel.lystapp.R;

import app.analytics.events.AnalyticsEvent;
import app.analytics2.AnalyticsTracker;
import app.analytics2.CompositeAnalyticsTracker;
import app.device.ComparisonKt;
import app.home.model.ContextResponse;
import app.home.model.HomeTabAnalyticsData;
import app.home.model.LinksData;
import app.home.model.ProductItem;
import app.logging.LogListener;
import app.logging.LogRegistry;
import app.marketing.MarketingItem;
import kotlin.jvm.internal.Intrinsics;
import app.util2.StringResolver;

import collections.CollectionUtils;
import collections.CollectionsUtil;
import collections.EmptyList;

import feed.model.ContextResult;
import feed.model.FeedItem;
import feed.model.HomeTabAnalyticsDataResult;
import feed.model.LinksResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import keyframe.KeyframeAnimation;
import keyframe.PointAnimation;
import keyframe.PointPathAnimation;

import kotlin.NoWhenBranchMatchedException;

import mapping.Owner;

import preferences.PreferenceItem;
import preferences.PreferenceType;

import text.StringMatch;
import text.StringUtil;

import value.Keyframe;

public final class PreferenceMapper implements AnimatableValue {
    // Holds keyframes, string resources, a tracker or a nudge mapper, depending on the constructor used.
    public final Object source;

    @Override
    public final List getKeyframes() {
        // Only the ArrayList constructor makes this cast succeed.
        return (List) this.source;
    }

    /**
     * Splits marketing items into a push group and an email group by whether the id contains
     * "push" or "email"; an id containing both lands in both. Each non-empty group becomes one
     * Option per item followed by a SelectAll entry, and the email group comes before the push
     * group in the result. The flag z is ANDed into push items only, so false shows every push
     * option and the push select-all as off. Example with z true and push_a on, push_b off,
     * email_x on: email_x on, all emails on, push_a on, push_b off, all notifications off.
     */
    public final ArrayList buildPreferenceItems(List list, boolean z) {
        Intrinsics.checkNotNullParameter(list, "list");
        Collection enabledPushItems;
        PreferenceType pushType = PreferenceType.PUSH_TYPE;
        ArrayList pushItems = new ArrayList();
        for (Object item : list) {
            if (StringMatch.contains(((MarketingItem) item).id, "push")) {
                pushItems.add(item);
            }
        }
        if (pushItems.isEmpty()) {
            enabledPushItems = EmptyList.INSTANCE;
        } else {
            ArrayList mappedPushItems = new ArrayList(CollectionUtils.sizeOrDefault(pushItems, 10));
            for (Object pushItem : pushItems) {
                // A new MarketingItem is built instead of changing the input item, so the caller's
                // list keeps its original enabled flags.
                mappedPushItems.add(new MarketingItem(((MarketingItem) pushItem).id, ((MarketingItem) pushItem).displayedName, ((MarketingItem) pushItem).enabled && z));
            }
            // The "all" switch is on only when every item is enabled.
            boolean enabled = true;
            for (Object mappedItem : mappedPushItems) {
                if (!((MarketingItem) mappedItem).enabled) {
                    enabled = false;
                    break;
                }
            }
            // The push select-all reads its title from the resolver, so source must be a
            // StringResolver here.
            PreferenceItem.SelectAll allPushesPreferenceItem = new PreferenceItem.SelectAll(enabled,
                    ((StringResolver) this.source).getString(R.string.marketing_preferences_title_all_notifications), pushType);
            ArrayList pushPreferenceItems = new ArrayList(CollectionUtils.sizeOrDefault(mappedPushItems, 10));
            for (Object mappedItem : mappedPushItems) {
                MarketingItem marketingItem = (MarketingItem) mappedItem;
                pushPreferenceItems.add(new PreferenceItem.Option(marketingItem.id, marketingItem.enabled, marketingItem.displayedName, pushType));
            }
            // The select-all entry goes after the individual push options.
            enabledPushItems = CollectionsUtil.plus(pushPreferenceItems, ComparisonKt.listOf(allPushesPreferenceItem));
        }
        PreferenceType emailType = PreferenceType.EMAIL_TYPE;
        ArrayList emailItems = new ArrayList();
        for (Object item : list) {
            if (StringMatch.contains(((MarketingItem) item).id, "email")) {
                emailItems.add(item);
            }
        }
        Iterable emailPreferenceItems;
        // With no email items the group contributes nothing, not even a select-all entry.
        if (emailItems.isEmpty()) {
            emailPreferenceItems = EmptyList.INSTANCE;
        } else {
            // Unlike the push group, email items keep their own enabled flags; z is not applied
            // here.
            boolean enabled = true;
            for (Object emailItem : emailItems) {
                if (!((MarketingItem) emailItem).enabled) {
                    enabled = false;
                    break;
                }
            }
            PreferenceItem.SelectAll selectAllPreferenceItem = new PreferenceItem.SelectAll(enabled,
                    ((StringResolver) this.source).getString(R.string.marketing_preferences_title_all_emails), emailType);
            ArrayList emailOptions = new ArrayList(CollectionUtils.sizeOrDefault(emailItems, 10));
            for (Object emailItem : emailItems) {
                MarketingItem marketingItem = (MarketingItem) emailItem;
                emailOptions.add(new PreferenceItem.Option(marketingItem.id, marketingItem.enabled, marketingItem.displayedName, emailType));
            }
            emailPreferenceItems = CollectionsUtil.plus(emailOptions, ComparisonKt.listOf(selectAllPreferenceItem));
        }
        return CollectionsUtil.plus(emailPreferenceItems, enabledPushItems);
    }

    /**
     * Sends the same "generic_error" type that reportError uses for null; source must be the
     * analytics tracker.
     */
    public final void reportGenericError() {
        ((AnalyticsTracker) this.source).track(new AnalyticsEvent.AddPaymentMethodError("generic_error"));
    }

    /**
     * Spaces become underscores, so "card declined" is sent as "card_declined". A null type is
     * sent as "generic_error", as reportGenericError sends it.
     */
    public final void reportError(String errorType) {
        if (errorType != null) {
            errorType = StringUtil.replace(errorType, " ", "_");
        } else {
            errorType = "generic_error";
        }
        ((AnalyticsTracker) this.source).track(new AnalyticsEvent.AddPaymentMethodError(errorType));
    }

    /**
     * Copies the text and personalisation flag and turns each LinksData into a LinksResult,
     * keeping link order. A null links list stays null rather than becoming an empty list.
     */
    public static ContextResult mapChannel(ContextResponse contextData) {
        String text = contextData.text;
        Iterable linksDataList = contextData.linksData;
        ArrayList contextLinks;
        if (linksDataList != null) {
            contextLinks = new ArrayList<>(CollectionUtils.sizeOrDefault(linksDataList, 10));
            for (LinksData linksData : (Iterable<LinksData>) linksDataList) {
                String displayText = linksData.displayText;
                String designerSlug = linksData.designerSlug;
                contextLinks.add(new LinksResult(displayText, designerSlug));
            }
        } else {
            contextLinks = null;
        }
        Boolean isPersonalized = contextData.isPersonalised;
        ContextResult contextResult = new ContextResult(text, contextLinks, isPersonalized);
        return contextResult;
    }

    /**
     * Field-for-field copy into the result type with no defaults or changes; a null argument
     * throws NullPointerException on the first field read.
     */
    public static HomeTabAnalyticsDataResult mapChannelSettings(HomeTabAnalyticsData channelData) {
        HomeTabAnalyticsDataResult homeTabAnalyticsDataResult = new HomeTabAnalyticsDataResult(channelData.contentId, channelData.widgetType, channelData.theme, channelData.name, channelData.automated, channelData.originFeedType, channelData.referrerFeedType, channelData.productsCount);
        return homeTabAnalyticsDataResult;
    }

    /**
     * Maps each product item to a FeedItem by its concrete type and keeps input order. Product and
     * ranked cards get their nudge type resolved through Owner, grid products carry only id, name,
     * slug, image and analytics, and unknown widgets are logged and dropped, so the output can be
     * shorter than the input. Any other subtype throws NoWhenBranchMatchedException.
     */
    public final ArrayList mapSubItems(List subItemsList) {
        ArrayList feedItems = new ArrayList<>();
        for (ProductItem subItem : (List<ProductItem>) subItemsList) {
            FeedItem feedItem = null;
            // Reset for every item, so a card with nudge type 0 never inherits the previous card's
            // message.
            int nudgeMessage = 0;
            if (subItem instanceof ProductItem.ProductCard) {
                ProductItem.ProductCard productCard = (ProductItem.ProductCard) subItem;
                long id = productCard.id;
                String name = productCard.name;
                String designer = productCard.designer;
                String slug = productCard.slug;
                String image = productCard.image;
                String price = productCard.price;
                int nudgeType = productCard.nudgeType;
                // A zero nudge type stays zero.
                if (nudgeType != 0) {
                    ((Owner) this.source).getClass();
                    // Owner.resolve is static; the cast on the line above only requires source to
                    // be an Owner.
                    nudgeMessage = Owner.resolve(nudgeType);
                }
                String salePrice = productCard.salePrice;
                boolean liked = productCard.liked;
                boolean freeShipping = productCard.freeShipping;
                String discountPercentage = productCard.discountPercentage;
                HomeTabAnalyticsDataResult analyticsData = mapChannelSettings(productCard.analyticsData);
                feedItem = new FeedItem.ProductCard(id, name, designer, slug, image, price, nudgeMessage, salePrice, liked, freeShipping, discountPercentage, analyticsData);
            } else if (subItem instanceof ProductItem.RankedCard) {
                ProductItem.RankedCard rankedCard = (ProductItem.RankedCard) subItem;
                long id2 = rankedCard.id;
                int position = rankedCard.position;
                String name2 = rankedCard.name;
                String designer2 = rankedCard.designer;
                String slug2 = rankedCard.slug;
                String image2 = rankedCard.image;
                String price2 = rankedCard.price;
                int nudgeType2 = rankedCard.nudgeType;
                // Same zero rule as product cards: only a non-zero type is resolved.
                if (nudgeType2 != 0) {
                    ((Owner) this.source).getClass();
                    nudgeMessage = Owner.resolve(nudgeType2);
                }
                String salePrice2 = rankedCard.salePrice;
                boolean liked2 = rankedCard.liked;
                HomeTabAnalyticsDataResult analyticsData2 = mapChannelSettings(rankedCard.analyticsData);
                feedItem = new FeedItem.RankedCard(id2, position, name2, designer2, slug2, image2, price2, nudgeMessage, salePrice2, liked2, analyticsData2);
            } else if (subItem instanceof ProductItem.GridProduct) {
                ProductItem.GridProduct gridProduct = (ProductItem.GridProduct) subItem;
                // Grid products carry no price, designer or nudge, so no resolution happens for
                // them.
                feedItem = new FeedItem.GridProduct(gridProduct.id, gridProduct.name, gridProduct.slug, gridProduct.image, mapChannelSettings(gridProduct.analyticsData));
            } else {
                // UnknownWidget is the only subtype allowed besides the three above; anything else
                // stops the whole mapping.
                if (!(subItem instanceof ProductItem.UnknownWidget)) {
                    throw new NoWhenBranchMatchedException();
                }
                ProductItem.UnknownWidget unknownWidget = (ProductItem.UnknownWidget) subItem;
                IllegalArgumentException exception = new IllegalArgumentException("Unknown subItem type " + unknownWidget.widgetType);
                ArrayList<LogListener> listeners = LogRegistry.listeners;
                // The widget type goes into both the exception and the message, and the item
                // yields no feed entry.
                LogRegistry.Logger.errorWithMessage("HomeTabResultMapper", exception, "Unknown subItem type " + unknownWidget.widgetType);
            }
            // Null here means the item was an unknown widget, so it is skipped.
            if (feedItem != null) {
                feedItems.add(feedItem);
            }
        }
        return feedItems;
    }

    @Override
    public final KeyframeAnimation createAnimation() {
        // The first keyframe decides the kind: a non-static first keyframe gives a
        // PointPathAnimation, otherwise a plain PointAnimation. An empty list throws
        // IndexOutOfBoundsException from get(0).
        List keyframes = (List) this.source;
        if (!((Keyframe) keyframes.get(0)).isStatic()) {
            return new PointPathAnimation((List) this.source);
        } else {
            return new PointAnimation((List) this.source);
        }
    }

    @Override
    public final boolean isStatic() {
        boolean z = true;
        // Static only with exactly one static keyframe; unlike BaseKeyframeAnimatableValue, an
        // empty list counts as animated here.
        if (((List) this.source).size() != 1 || !((Keyframe) ((List) this.source).get(0)).isStatic()) {
            z = false;
        }
        return z;
    }

    /**
     * Form used by buildPreferenceItems, which reads its select-all titles from this resolver.
     */
    public PreferenceMapper(StringResolver stringResourceWrapper) {
        Intrinsics.checkNotNullParameter(stringResourceWrapper, "stringResourceWrapper");
        this.source = stringResourceWrapper;
    }

    /**
     * Form used by reportError and reportGenericError.
     */
    public PreferenceMapper(CompositeAnalyticsTracker tracker) {
        this.source = tracker;
    }

    /**
     * Form used by mapSubItems to resolve nudge messages.
     */
    public PreferenceMapper(Owner owner) {
        this.source = owner;
    }

    /**
     * Keyframe-list form, the only one that supports the AnimatableValue methods.
     */
    public PreferenceMapper(ArrayList arrayList) {
        super();
        this.source = arrayList;
    }
}
