/*
 * Process-wide ad settings that AdManager.init fills. appConfig and bidConfig are lateinit, so the
 * logging in AdData and BiddingReporter throws until init has run.
 */
package com.pelrizo.support.ad.base

import android.content.Context
import com.pelrizo.support.ad.base.config.AdConfigData

object AdConfigHolder {
    lateinit var appConfig: AppConfig
    lateinit var bidConfig: BidConfig
    var adConfig: AdConfigData? = null

    class AppConfig(val context: Context)

    class BidConfig(val source: String)
}
