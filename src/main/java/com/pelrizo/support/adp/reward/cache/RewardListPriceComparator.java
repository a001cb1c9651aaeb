package com.pelrizo.support.adp.reward.cache;

import com.pelrizo.support.ad.base.util.PriceUtil;
import com.pelrizo.support.adp.reward.model.AdWrapper;

import java.util.Comparator;

public final class RewardListPriceComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // Passes obj2's price ahead of obj's, the same as CachePriceComparator, so
        // getSortRewardList matches the per-platform ordering.
        AdWrapper adWrapper = (AdWrapper) obj2;
        PriceUtil priceUtil = PriceUtil.INSTANCE;
        return kotlin.comparisons.ComparisonsKt.compareValues(Integer.valueOf(priceUtil.parsePrice(adWrapper.getWrapper().getAdData().getPrice())), Integer.valueOf(priceUtil.parsePrice(((AdWrapper) obj).getWrapper().getAdData().getPrice())));
    }
}
