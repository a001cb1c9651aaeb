package com.pelrizo.support.adp.reward.cache;

import com.pelrizo.support.ad.base.util.PriceUtil;
import com.pelrizo.support.adp.reward.model.AdWrapper;

import java.util.Comparator;

public final class RewardListPriceComparator implements Comparator<AdWrapper> {
    @Override
    public int compare(AdWrapper first, AdWrapper second) {
        // Passes second's price ahead of first's, the same as CachePriceComparator, so
        // getSortRewardList matches the per-platform ordering.
        return Integer.compare(PriceUtil.INSTANCE.parsePrice(second.getWrapper().getAdData().getPrice()),
                PriceUtil.INSTANCE.parsePrice(first.getWrapper().getAdData().getPrice()));
    }
}
