/*
 * The two bidding outcomes an ad can report: a failure with its reason, or a loss to a winning ad,
 * which may be null.
 */
package com.pelrizo.support.ad.base

import com.pelrizo.support.ad.base.bidding.reason.AdFailReason

interface BiddingAdSource {
    fun reportFail(source: String?, reason: AdFailReason)

    fun reportLoss(winner: AdData?)
}
