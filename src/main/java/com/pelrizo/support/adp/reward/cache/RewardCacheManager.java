/*
 * Keeps a per-platform cache of loaded reward bidding ads, with each list sorted highest price
 * first, and decides which new bids are worth loading. loadAd fetches candidate bids, and
 * loadBiddingData drops any bid priced below its platform's cheapest cached ad. For the bids that
 * load, BiddingLoadCallback hands each result to putWrapper, which reports low prices, sorts each
 * platform list and trims it to its configured cap. Baidu ads evicted by that trim can move to an
 * extra list held in the same map. filterCache runs at the start of putWrapper, loadAd and
 * getRewardWrapper to drop invalid, expired or disabled entries.
 */
package com.pelrizo.support.adp.reward.cache;

import android.app.Activity;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.pelrizo.support.ad.base.AdConfigHolder;
import com.pelrizo.support.ad.base.AdData;
import com.pelrizo.support.ad.base.AdNetwork;
import com.pelrizo.support.ad.base.BiddingAdSource;
import com.pelrizo.support.ad.base.bidding.reason.AdFailReason;
import com.pelrizo.support.ad.base.bidding.wrapper.IAdWrapper;
import com.pelrizo.support.ad.base.config.AdConfigData;
import com.pelrizo.support.ad.base.config.AdSlotType;
import com.pelrizo.support.ad.base.util.AdLogger;
import com.pelrizo.support.ad.base.util.PriceUtil;
import com.pelrizo.support.ad.business.BiddingLoader;
import com.pelrizo.support.ad.ks.bidding.KsBiddingWrapper;
import com.pelrizo.support.adp.reward.AdConfig;
import com.pelrizo.support.adp.reward.model.AdWrapper;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class RewardCacheManager {
    /**
     * Map key for the extra list of evicted Baidu ads. It shares rewardMapData with the
     * platform-code keys, but it is not one of the codes that putWrapper trims by platform cap.
     */
    private static final String KEY_EXTRA_OPT_ZG = "keyExtraOptZg";
    private final Activity activity;
    /**
     * Maps a platform code to its cached ads, which putWrapper keeps in highest-parsed-price-first
     * order. getTopBiddingWrapper and getLowestBiddingWrapper read the two ends of these lists, so
     * they depend on that order.
     */
    private Map<String, List<AdWrapper>> rewardMapData;

    public RewardCacheManager(Activity activity) {
        Objects.requireNonNull(activity, "activity");
        this.activity = activity;
        this.rewardMapData = new LinkedHashMap<>();
    }

    // Keeps evicted Baidu reward ads in an extra list, highest price first, capped by config.
    private final void addDLZATaskList(AdWrapper model) {
        IAdWrapper wrapper = model.getWrapper();
        boolean enabled = AdConfig.INSTANCE.getExtraZGOptEnable() == 1
                && Objects.equals(wrapper.getAdData().getPlatform(), AdNetwork.BD.getCode());
        if (!enabled || !(wrapper.getAd() instanceof RewardVideoAd)) {
            return;
        }
        RewardVideoAd rewardVideoAd = (RewardVideoAd) wrapper.getAd();
        // An act_url value equal to Integer 1 qualifies directly. Any other value, including null,
        // qualifies only when the ignore-act config is 1.
        if (!Objects.equals(rewardVideoAd.getAdDataForKey("act_url"), 1)) {
            if (AdConfig.INSTANCE.getExtraZGOptIgnoreAct() != 1) {
                return;
            }
        }
        if (this.rewardMapData.get(KEY_EXTRA_OPT_ZG) == null) {
            this.rewardMapData.put(KEY_EXTRA_OPT_ZG, new ArrayList<>());
        }
        List<AdWrapper> list = this.rewardMapData.get(KEY_EXTRA_OPT_ZG);
        if (list != null) {
            list.add(model);
            if (list.size() > 1) {
                CollectionsKt.sortWith(list, new ExtraOptPriceComparator());
            }
            // Example with a cap of 2: prices 300 and 200 plus a new 250 sort to 300, 250, 200,
            // and the sublist clear drops 200. A cap of 0 empties the list right after the add.
            if (list.size() > AdConfig.INSTANCE.getExtraZGOptCc()) {
                list.subList(AdConfig.INSTANCE.getExtraZGOptCc(), list.size()).clear();
            }
        }
    }

    // Reports a low-price loss when the new ad does not beat the best cached ad of its platform.
    private final void bidServeReportPP(AdData adData) {
        int parsePrice = PriceUtil.INSTANCE.parsePrice(adData.getPrice());
        // This runs before putWrapper adds the new ad, so the top entry is the best ad already
        // cached for the same platform.
        AdWrapper topBiddingWrapper = getTopBiddingWrapper(adData.getPlatform());
        String topPrice = null;
        if (topBiddingWrapper != null) {
            topPrice = topBiddingWrapper.getWrapper().getAdData().getPrice();
        }
        // Ties count as losses, so a new price of 100 against a top price of 100 is reported. The
        // report does not stop putWrapper from caching the ad afterwards.
        if (parsePrice <= PriceUtil.INSTANCE.parsePrice(topPrice) && adData instanceof BiddingAdSource) {
            ((BiddingAdSource) adData).reportFail(AdConfigHolder.INSTANCE.getBidConfig().getSource(), AdFailReason.LOW_PRICE);
        }
    }

    /**
     * Expects the list sorted highest price first, so the entries from index size onward are the
     * cheapest. With size 3 and five entries, indices 3 and 4 are reported as LOW_PRICE, offered
     * to the extra list and then removed.
     */
    private final void clearOutCache(int size, List<AdWrapper> list) {
        if (list.size() > size) {
            List<AdWrapper> evicted = list.subList(size, list.size());
            for (AdWrapper model : evicted) {
                AdData adData = model.getWrapper().getAdData();
                if (adData instanceof BiddingAdSource) {
                    ((BiddingAdSource) adData).reportFail(AdConfigHolder.INSTANCE.getBidConfig().getSource(), AdFailReason.LOW_PRICE);
                }
                addDLZATaskList(model);
            }
            // Clearing the subList view removes those entries from the backing list. It runs after
            // the loop so the iteration over the view stays valid.
            evicted.clear();
        }
    }

    /**
     * Covers every list in the map, the extra list included.
     */
    private final void filterCache() {
        for (Map.Entry<String, List<AdWrapper>> entry : this.rewardMapData.entrySet()) {
            long currentTimeMillis = System.currentTimeMillis();
            Iterator<AdWrapper> it = entry.getValue().iterator();
            while (it.hasNext()) {
                AdWrapper model = it.next();
                // Integer division truncates the age to whole seconds. An ad cached 90500 ms ago
                // counts as 90 seconds old, so it is kept when the timeout is 90.
                long cacheTime = (currentTimeMillis - model.getCacheTime()) / 1000;
                if (!model.getWrapper().isValid() || cacheTime > AdConfig.INSTANCE.getRewardCacheTimeOut() || !model.getEnable()) {
                    // Iterator.remove is used because removing through the list inside the loop
                    // would make the iterator throw ConcurrentModificationException.
                    it.remove();
                }
            }
        }
    }

    /**
     * Returns null for a null or blank type, or when the platform has no cached entries.
     */
    private final AdWrapper getLowestBiddingWrapper(String type) {
        if (type == null || StringsKt.isBlank(type)) {
            return null;
        }
        List<AdWrapper> list = this.rewardMapData.get(type);
        if (list == null) {
            list = new ArrayList<>();
        }
        if (list.isEmpty()) {
            return null;
        }
        // The last element is the cheapest because putWrapper sorts each list highest price first.
        return CollectionsKt.last(list);
    }

    private final int getOrgCacheReward(AdNetwork platform) {
        List<AdWrapper> list = this.rewardMapData.get(platform.getCode());
        return list == null ? 0 : list.size();
    }

    /**
     * Flattens every list in the map, the extra list included, into a new list and sorts it
     * highest price first. Reordering the result does not change the cache's own lists.
     */
    private final List<AdWrapper> getSortRewardList() {
        List<AdWrapper> arrayList = new ArrayList<>();
        Iterator<Map.Entry<String, List<AdWrapper>>> it = this.rewardMapData.entrySet().iterator();
        while (it.hasNext()) {
            for (AdWrapper model : it.next().getValue()) {
                arrayList.add(model);
            }
        }
        if (arrayList.size() > 1) {
            CollectionsKt.sortWith(arrayList, new RewardListPriceComparator());
        }
        return arrayList;
    }

    private final AdWrapper getTopBiddingWrapper(String type) {
        if (type == null || StringsKt.isBlank(type)) {
            return null;
        }
        List<AdWrapper> list = this.rewardMapData.get(type);
        if (list == null) {
            list = new ArrayList<>();
        }
        if (list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }

    // Loads a bidding ad unless it is cheaper than the cheapest cached ad of its platform (Kuaishou always loads).
    private final void loadBiddingData(AdData adData) {
        if (adData == null) {
            return;
        }
        int parsePrice = PriceUtil.INSTANCE.parsePrice(adData.getPrice());
        AdWrapper lowestBiddingWrapper = getLowestBiddingWrapper(adData.getPlatform());
        String lowestPrice = null;
        if (lowestBiddingWrapper != null) {
            lowestPrice = lowestBiddingWrapper.getWrapper().getAdData().getPrice();
        }
        // The check is strict, so a bid equal to the cheapest cached price still loads. With a
        // cheapest cached price of 200, a Baidu bid of 150 is reported as LOW_PRICE and dropped,
        // while a bid of 200 loads.
        if (parsePrice < PriceUtil.INSTANCE.parsePrice(lowestPrice) && !Objects.equals(adData.getPlatform(), AdNetwork.KS.getCode())) {
            if (adData instanceof BiddingAdSource) {
                ((BiddingAdSource) adData).reportFail(AdConfigHolder.INSTANCE.getBidConfig().getSource(), AdFailReason.LOW_PRICE);
            }
        } else {
            // Each bid gets its own BiddingLoader, and BiddingLoadCallback hands a successful
            // result back to putWrapper.
            new BiddingLoader(getActivity()).load(Collections.singletonList(adData), new BiddingLoadCallback(adData, this));
        }
    }

    final void putWrapper(List<AdWrapper> list) {
        // Filtering first means expired or invalid entries neither count as the top price in the
        // reports below nor take a slot under the platform caps.
        filterCache();
        for (AdWrapper wrapper : list) {
            String platform = wrapper.getWrapper().getAdData().getPlatform();
            // Only these four platforms can send the price report, each behind its own config flag
            // equal to 1. Ads from other platforms are cached without it.
            if (Objects.equals(platform, AdNetwork.BD.getCode())) {
                if (AdConfig.INSTANCE.getBidBDServeReportPP() == 1) {
                    bidServeReportPP(wrapper.getWrapper().getAdData());
                }
            } else if (Objects.equals(platform, AdNetwork.GDT.getCode())) {
                if (AdConfig.INSTANCE.getBidGTServeReportPP() == 1) {
                    bidServeReportPP(wrapper.getWrapper().getAdData());
                }
            } else if (Objects.equals(platform, AdNetwork.KS.getCode())) {
                if (AdConfig.INSTANCE.getBidKSServeReportPP() == 1) {
                    bidServeReportPP(wrapper.getWrapper().getAdData());
                }
            } else if (Objects.equals(platform, AdNetwork.PANGlE.getCode())) {
                if (AdConfig.INSTANCE.getBidTTServeReportPP() == 1) {
                    bidServeReportPP(wrapper.getWrapper().getAdData());
                }
            }
            // The list is created before the Kuaishou check, so a discarded Kuaishou ad still
            // leaves an empty list under its platform.
            if (this.rewardMapData.get(wrapper.getWrapper().getAdData().getPlatform()) == null) {
                this.rewardMapData.put(wrapper.getWrapper().getAdData().getPlatform(), new ArrayList<>());
            }
            if (wrapper.getWrapper() instanceof KsBiddingWrapper) {
                KsBiddingWrapper ksWrapper = (KsBiddingWrapper) wrapper.getWrapper();
                String price = ksWrapper.getAdData().getPrice();
                if (price == null) {
                    price = "";
                }
                int parseKsPrice = PriceUtil.INSTANCE.parseKsPrice(price);
                Integer ksEcpm = ksWrapper.getEcpm();
                // Kuaishou ads whose reported ecpm differs from the parsed price are discarded.
                if (ksEcpm == null || ksEcpm.intValue() != parseKsPrice) {
                    AdLogger.log(AdConfigHolder.INSTANCE.getAppConfig().getContext(), "bidding_error",
                            "快手竞价不一致，缓存丢弃_" + ksEcpm + "_" + parseKsPrice);
                    // Only this ad is skipped; the rest of the batch is still processed.
                    continue;
                }
                List<AdWrapper> ksList = this.rewardMapData.get(ksWrapper.getAdData().getPlatform());
                if (ksList != null) {
                    ksList.add(wrapper);
                }
            } else {
                List<AdWrapper> platformList = this.rewardMapData.get(wrapper.getWrapper().getAdData().getPlatform());
                if (platformList != null) {
                    platformList.add(wrapper);
                }
            }
        }
        // Iterates a snapshot: clearOutCache may add the extra list to the map.
        for (Map.Entry<String, List<AdWrapper>> entry : new ArrayList<>(this.rewardMapData.entrySet())) {
            List<AdWrapper> value = entry.getValue();
            if (value.size() > 1) {
                // Sorting must happen before clearOutCache so that the trim removes the cheapest
                // entries.
                CollectionsKt.sortWith(value, new CachePriceComparator());
            }
            String key = entry.getKey();
            // Keys that match none of the four platform codes, such as the extra list's key, are
            // sorted here but not trimmed. The extra list is capped in addDLZATaskList instead.
            if (Objects.equals(key, AdNetwork.BD.getCode())) {
                clearOutCache(AdConfig.INSTANCE.getBidBDCC(), entry.getValue());
            } else if (Objects.equals(key, AdNetwork.GDT.getCode())) {
                clearOutCache(AdConfig.INSTANCE.getBidGTCC(), entry.getValue());
            } else if (Objects.equals(key, AdNetwork.KS.getCode())) {
                clearOutCache(AdConfig.INSTANCE.getBidKSCC(), entry.getValue());
            } else if (Objects.equals(key, AdNetwork.PANGlE.getCode())) {
                clearOutCache(AdConfig.INSTANCE.getBidTTCC(), entry.getValue());
            }
        }
    }

    public final Activity getActivity() {
        return this.activity;
    }

    public List<AdWrapper> getRewardWrapper() {
        // Filtering first leaves expired, invalid and disabled entries out of the merged result.
        filterCache();
        return getSortRewardList();
    }

    public final void loadAd() {
        filterCache();
        AdConfigData adConfig = AdConfigHolder.INSTANCE.getAdConfig();
        // slotKey stays empty unless the ad config exists and its bd list contains the reward slot
        // key.
        String slotKey = "";
        if (adConfig != null) {
            List<String> bd = adConfig.getBd();
            if (bd != null) {
                AdSlotType adSlotType = AdSlotType.REWARD;
                if (bd.contains(adSlotType.getKey())) {
                    String key = adSlotType.getKey();
                    if (key != null) {
                        slotKey = key;
                    }
                }
            }
        }

        // Loads each bidding ad of the fetched list.
        final class ListCallback implements Function1<List<? extends AdData>, Unit> {
            public final void onResult(List<? extends AdData> list) {
                if (list != null) {
                    Iterator<? extends AdData> iterator = list.iterator();
                    while (iterator.hasNext()) {
                        loadBiddingData(iterator.next());
                    }
                }
            }

            @Override
            public Unit invoke(List<? extends AdData> list) {
                onResult(list);
                return Unit.INSTANCE;
            }
        }

        // The fetcher receives the number of cached Kuaishou ads along with the slot key.
        BiddingListFetcher biddingListFetcher = new BiddingListFetcher(slotKey, getOrgCacheReward(AdNetwork.KS));
        ListCallback listCallback = new ListCallback();
        biddingListFetcher.getCompleteBiddingListInfo(this.activity, listCallback);
    }

    public final void loopCKload(AdData adData) {
        loadAd();
    }

    public void onDestory() {
    }

    /**
     * Removes model from every list that holds it and sends no report; removeCacheRewardWithReport
     * is the variant that reports a loss first.
     */
    public void removeCacheReward(AdWrapper model) {
        Objects.requireNonNull(model, "model");
        for (Map.Entry<String, List<AdWrapper>> entry : this.rewardMapData.entrySet()) {
            if (entry.getValue().contains(model)) {
                entry.getValue().remove(model);
            }
        }
    }

    public final void removeCacheRewardWithReport(AdWrapper topModel, AdWrapper winnerModel) {
        // Only topModel is required; winnerModel may be null.
        Objects.requireNonNull(topModel, "topModel");
        for (Map.Entry<String, List<AdWrapper>> entry : this.rewardMapData.entrySet()) {
            if (entry.getValue().contains(topModel)) {
                AdData adData = topModel.getWrapper().getAdData();
                if (adData instanceof BiddingAdSource) {
                    BiddingAdSource biddingAdSource = (BiddingAdSource) adData;
                    // reportLoss is sent once for each list holding topModel. It carries the
                    // winner's AdData, or null when there is no winnerModel.
                    biddingAdSource.reportLoss(winnerModel == null ? null : winnerModel.getWrapper().getAdData());
                }
                entry.getValue().remove(topModel);
            }
        }
    }
}
