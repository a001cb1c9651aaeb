/*
 * Retrofit GET calls, built through ServiceLocator. fill returns an untyped JSON map, and
 * BiddingLoader reads the ecpm of Kuaishou ads from it.
 */
package com.pelrizo.support.ad.business

import com.pelrizo.support.ad.base.AdData
import retrofit2.http.GET
import retrofit2.http.Query

/** The ad server: a slot's bidding list, and the data of one ad by its key. */
interface AdServerApi {
    @GET("ad/bidding")
    suspend fun biddingList(@Query("slot") slot: String, @Query("ksCount") ksCount: Int): List<AdData>

    @GET("ad/fill")
    suspend fun fill(@Query("key") key: String?): Map<String, Any?>
}
