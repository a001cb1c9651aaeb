/*
 * Receives the outcome of one bidding load for a single AdData and passes it on to
 * RewardCacheManager. Each result, null or not, is logged through BiddingReporter. A null result
 * is reported as NO_DATA when the ad is a BiddingAdSource. A non-null result is wrapped with its
 * ad key and the current time and cached through putWrapper.
 */
package com.pelrizo.support.adp.reward.cache;

import com.pelrizo.support.ad.base.AdConfigHolder;
import com.pelrizo.support.ad.base.AdData;
import com.pelrizo.support.ad.base.BiddingAdSource;
import com.pelrizo.support.ad.base.bidding.BiddingResult;
import com.pelrizo.support.ad.base.bidding.reason.AdFailReason;
import com.pelrizo.support.adp.reward.BiddingReporter;
import com.pelrizo.support.adp.reward.model.AdWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.Collections;

final class BiddingLoadCallback implements Function1<BiddingResult<?, ?>, Unit> {
    final AdData adData;
    final RewardCacheManager manager;

    BiddingLoadCallback(AdData adData, RewardCacheManager manager) {
        this.adData = adData;
        this.manager = manager;
    }

    public final void onResult(BiddingResult<?, ?> biddingResult) {
        BiddingReporter.INSTANCE.reportLog(this.adData, biddingResult != null);
        if (this.adData instanceof BiddingAdSource) {
            if (biddingResult == null) {
                ((BiddingAdSource) this.adData).reportFail(AdConfigHolder.INSTANCE.getBidConfig().getSource(), AdFailReason.NO_DATA);
            }
        }
        if (biddingResult != null) {
            // The time stored here is the start of the entry's age, which filterCache checks
            // against the reward cache timeout.
            this.manager.putWrapper(Collections.singletonList(new AdWrapper(biddingResult, biddingResult.getAdData().getAdKey(), System.currentTimeMillis())));
        }
    }

    @Override
    public Unit invoke(BiddingResult<?, ?> biddingResult) {
        // Kotlin callers of a Function1 expect a Unit value, so invoke delegates and returns the
        // shared Unit instance.
        onResult(biddingResult);
        return Unit.INSTANCE;
    }
}
