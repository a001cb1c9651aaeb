/*
 * Mutable, process-wide values, so changing a field affects every later reader. The timeout of
 * 1800 seconds is 30 minutes.
 */
package com.pelrizo.support.adp.reward

/**
 * The reward-ad cache's switches and numbers: caps per platform (BD, GT = GDT, KS, TT = Pangle),
 * whether each platform's arrivals are serve-reported (1 = on), the extra Baidu list's switch, its
 * act_url check switch and cap, and the cache timeout in seconds.
 */
object AdConfig {
    var bidBDCC = 3
    var bidGTCC = 3
    var bidKSCC = 3
    var bidTTCC = 3
    var bidBDServeReportPP = 1
    var bidGTServeReportPP = 1
    var bidKSServeReportPP = 1
    var bidTTServeReportPP = 1
    var extraZGOptEnable = 1
    var extraZGOptIgnoreAct = 0
    var extraZGOptCc = 3
    var rewardCacheTimeOut = 1800
}
