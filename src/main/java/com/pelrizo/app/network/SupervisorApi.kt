/*
 * Retrofit declares these calls as suspend functions that post form fields, and ServiceLocator
 * builds the implementation. Every answer is wrapped in ApiResponse. receiveCp and reportFlow take
 * the same identifying fields (requestId, actUrl, adId, packageName, type, zgCpc, source), so a
 * flow's status reports and its coupon claim name one ad the same way.
 */
package com.pelrizo.app.network

import com.pelrizo.a.model.PreCheckResult
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The supervisor server: ad pre-checks, task flow reports, coupon claims and real-name checks. */
interface SupervisorApi {

    /** [models] is already URL-encoded JSON. */
    @FormUrlEncoded
    @POST("supervisor/preCheck")
    suspend fun preCheck(
        @Field("models", encoded = true) models: String,
        @Field("type") type: Int,
        @Field("count") count: Int
    ): ApiResponse<PreCheckResult>

    /**
     * The answer's CouponData.coupons carries the granted coupons as a single string. packageName
     * must be non-null, while a null adId, actUrl, zgCpc or source is simply left out of the form
     * by Retrofit.
     */
    @FormUrlEncoded
    @POST("supervisor/receiveCp")
    suspend fun receiveCp(
        @Field("requestId") requestId: String,
        @Field("actUrl") actUrl: String?,
        @Field("adId") adId: String?,
        @Field("packageName") packageName: String,
        @Field("type") type: Int,
        @Field("zgCpc") zgCpc: String?,
        @Field("source") source: String?
    ): ApiResponse<CouponData>

    /**
     * The tests expect one task to report the statuses 1 through 5 in order under one requestId.
     */
    @FormUrlEncoded
    @POST("supervisor/reportFlow")
    suspend fun reportFlow(
        @Field("status") status: Int,
        @Field("requestId") requestId: String,
        @Field("actUrl") actUrl: String?,
        @Field("adId") adId: String?,
        @Field("packageName") packageName: String,
        @Field("type") type: Int,
        @Field("zgCpc") zgCpc: String?,
        @Field("source") source: String?
    ): ApiResponse<Any>

    /**
     * The answer carries no typed data, so the caller can go only by code and msg.
     */
    @FormUrlEncoded
    @POST("supervisor/verify")
    suspend fun verify(
        @Field("channel") channel: Int,
        @Field("name") name: String,
        @Field("cardNum") cardNum: String,
        @Field("phone") phone: String
    ): ApiResponse<Any>
}

/** Every answer: [code] 0 is success, else [msg] says why. */
data class ApiResponse<T>(val code: Int, val msg: String?, val data: T?)

data class CouponData(val coupons: String?)
