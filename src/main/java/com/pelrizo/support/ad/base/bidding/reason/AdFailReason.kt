/*
 * Why a bid failed; AdData.reportFail logs the value by its name.
 */
package com.pelrizo.support.ad.base.bidding.reason

enum class AdFailReason {
    NO_DATA,
    LOW_PRICE
}
