package com.pelrizo.support.adp.reward.cache

import com.pelrizo.a.MainActivity
import com.pelrizo.idleUntil
import com.pelrizo.startServer
import com.pelrizo.support.ad.base.util.AdLogger
import com.pelrizo.support.adp.reward.AdConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import stubserver.StubServer

/** The cache's rules, fed by the ad server stand-in through loadAd as the start does. */
@RunWith(RobolectricTestRunner::class)
class RewardCacheManagerTest {
    private var server: StubServer? = null

    @After
    fun tearDown() {
        server?.stop()
        AdConfig.bidBDCC = 3
        AdConfig.extraZGOptCc = 3
        AdConfig.extraZGOptIgnoreAct = 0
        AdConfig.rewardCacheTimeOut = 1800
    }

    /** Starts the app with no offers and loads [offers] into a cache of its own. */
    private fun load(vararg offers: String): RewardCacheManager {
        server?.stop()
        server = startServer()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        return loadMore(RewardCacheManager(activity), offers.size, *offers)
    }

    /** Loads [offers] and waits until [loads] of them have loaded or failed. */
    private fun loadMore(cache: RewardCacheManager, loads: Int, vararg offers: String): RewardCacheManager {
        server?.stop()
        server = startServer(*offers)
        val before = logs("bidding_load").size
        cache.loadAd()
        idleUntil { logs("bidding_load").size == before + loads }
        return cache
    }

    private fun logs(event: String) = ShadowLog.getLogsForTag(AdLogger.TAG).map { it.msg }.filter { it.contains(event) }

    private fun ids(cache: RewardCacheManager) = cache.rewardWrapper.map { it.wrapper.adData.adId }

    @Test
    fun aCheaperAdIsSkippedAsLowPriceButKuaishouAlwaysLoads() {
        val cache = load("reward bd k1 bd-800 800 800 com.a 1", "reward ks k2 ks-700 700 700 com.b 0")
        loadMore(cache, 2, "reward bd k3 bd-500 500 500 com.c 1", "reward ks k4 ks-600 600 600 com.d 0",
            "reward bd k5 bd-800b 800 800 com.e 1")
        assertEquals(listOf("bd-800", "bd-800b", "ks-700", "ks-600"), ids(cache))
        assertTrue(logs("bidding_fail").any { it.contains("bd-500_bd_500_LOW_PRICE") })
    }

    @Test
    fun capsKeepTheDearestAndEvictedBaiduAdsMoveToTheExtraList() {
        AdConfig.bidBDCC = 1
        val cache = load("reward bd k1 bd-800 800 800 com.a 1", "reward bd k2 bd-700 700 700 com.b 1",
            "reward bd k3 bd-600 600 600 com.c 0")
        // bd-600 fails the act_url check; both evictions are reported.
        assertEquals(listOf("bd-800", "bd-700"), ids(cache))
        assertTrue(logs("bidding_fail").any { it.contains("bd-700_bd_700_LOW_PRICE") })
        assertTrue(logs("bidding_fail").any { it.contains("bd-600_bd_600_LOW_PRICE") })

        AdConfig.extraZGOptIgnoreAct = 1
        AdConfig.extraZGOptCc = 1
        val ignoring = load("reward bd k1 bd-800 800 800 com.a 1", "reward bd k2 bd-700 700 700 com.b 1",
            "reward bd k3 bd-600 600 600 com.c 0")
        // With the check off every evicted ad qualifies, and the extra list keeps its dearest one.
        assertEquals(listOf("bd-800", "bd-700"), ids(ignoring))
    }

    @Test
    fun failedLoadsAreReportedAndNotCached() {
        val cache = load("reward ks k1 ks-700 700 650 com.a 0", "reward gdt k2 gdt-1 900 900 com.b 0")
        assertEquals(emptyList<String>(), ids(cache))
        assertTrue(logs("bidding_error").any { it.contains("650_700") })
        assertTrue(logs("bidding_fail").any { it.contains("gdt-1_gdt_900_NO_DATA") })
    }

    @Test
    fun expiredAdsDropOut() {
        AdConfig.rewardCacheTimeOut = 0
        val cache = load("reward bd k1 bd-800 800 800 com.a 1")
        assertEquals(listOf("bd-800"), ids(cache))
        Thread.sleep(1000)
        assertEquals(emptyList<String>(), ids(cache))
    }

    @Test
    fun removingWithReportNamesTheWinner() {
        val cache = load("reward bd k1 bd-800 800 800 com.a 1", "reward bd k2 bd-700 700 700 com.b 1")
        val (top, low) = cache.rewardWrapper
        cache.removeCacheRewardWithReport(low, top)
        assertEquals(listOf("bd-800"), ids(cache))
        assertTrue(logs("bidding_loss").any { it.contains("bd-700_700_bd-800_800") })
        cache.removeCacheReward(top)
        assertEquals(emptyList<String>(), ids(cache))
        assertEquals(1, logs("bidding_loss").size)
    }
}
