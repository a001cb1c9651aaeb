package com.pelrizo.support.adp.reward.cache;

import com.pelrizo.support.ad.base.util.PriceUtil;
import com.pelrizo.support.adp.reward.model.AdWrapper;

import java.util.Comparator;

public final class ExtraOptPriceComparator implements Comparator<AdWrapper> {
    @Override
    public int compare(AdWrapper first, AdWrapper second) {
        // Passes second's price ahead of first's. This swapped order gives the highest-price-first
        // list that addDLZATaskList keeps.
        return Integer.compare(PriceUtil.INSTANCE.parsePrice(second.getWrapper().getAdData().getPrice()),
                PriceUtil.INSTANCE.parsePrice(first.getWrapper().getAdData().getPrice()));
    }
}
